// Stand-in for androidx.appcompat ViewUtils.Api29Impl.
package o

import android.graphics.Insets
import android.graphics.Rect
import android.view.View
import android.view.WindowInsets

object l1_2 {
    @JvmStatic fun a(view: View, inoutInsets: Rect, outLocalInsets: Rect) {
        val w = WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build()
        val i = view.computeSystemWindowInsets(w, outLocalInsets).systemWindowInsets
        inoutInsets.set(i.left, i.top, i.right, i.bottom)
    }
}
