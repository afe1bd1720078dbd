// Stand-in for androidx.core WindowInsetsCompat.
package K

import android.view.View
import android.view.WindowInsets

class t0_2(private val w: WindowInsets?) {
    @JvmField val a = I(w)

    fun b(): WindowInsets? = w

    class I(private val w: WindowInsets?) {
        fun k(): C.c_2 = if (w == null) C.c_2.a(0, 0, 0, 0) else
            C.c_2.a(w.systemWindowInsetLeft, w.systemWindowInsetTop, w.systemWindowInsetRight, w.systemWindowInsetBottom)
    }

    companion object {
        /**
         * Ignores view, whose root insets androidx copies.
         */
        @JvmStatic fun c(insets: WindowInsets, view: View?) = t0_2(insets)
    }
}
