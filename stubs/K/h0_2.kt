// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl and its per-API-level subclasses.
package K

import android.graphics.Insets
import android.view.WindowInsets

class h0_2(insets: t0_2) {
    /**
     * Requires API 29, unlike androidx's older-level builders.
     */
    private val p = insets.b()?.let { WindowInsets.Builder(it) } ?: WindowInsets.Builder()

    fun e(i: C.c_2) {
        p.setSystemWindowInsets(Insets.of(i.a, i.b, i.c, i.d))
    }

    fun b(): t0_2 = t0_2(p.build())
}

typealias a0_2 = h0_2
typealias b0_2 = h0_2
typealias c0 = h0_2
typealias d0_2 = h0_2
typealias e0_2 = h0_2
typealias f0_2 = h0_2
typealias g0_2 = h0_2
