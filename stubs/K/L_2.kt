// Stand-in for androidx.core ViewCompat.
package K

import android.view.View

object L_2 {
    @JvmStatic fun a(view: View): t0_2? = view.rootWindowInsets?.let { t0_2.c(it, view) }
}
