// Stand-in for androidx.appcompat AppCompatDelegateImpl.
package j;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class z_2 {
    public Context B;
    public View M;
    public ViewGroup R;
    public View T;
    public Rect t0;
    public Rect u0;
    public boolean Y;
}
