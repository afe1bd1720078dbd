// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl.
package K

import android.graphics.Insets
import android.view.WindowInsets

abstract class h0_2(insets: t0_2) {
    private val p = insets.b()?.let { WindowInsets.Builder(it) } ?: WindowInsets.Builder()

    fun e(i: C.c_2) {
        p.setSystemWindowInsets(Insets.of(i.a, i.b, i.c, i.d))
    }

    fun b(): t0_2 = t0_2(p.build())
}
