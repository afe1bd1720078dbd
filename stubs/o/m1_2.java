// Stand-in for androidx.appcompat ViewUtils (reflection cache).
package o;

import java.lang.reflect.Method;

public class m1_2 {
    public static boolean a;
    public static Method b;
}
