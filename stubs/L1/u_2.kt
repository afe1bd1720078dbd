// Stand-in for androidx.recyclerview RecyclerView.LayoutParams.
package L1

import android.graphics.Rect
import android.view.ViewGroup

class u_2(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField val a = Rect()
}
