// Stand-in for androidx.core OnApplyWindowInsetsListener.
package K

import android.view.View

interface u_2 {
    fun applyWindowInsets(v: View, insets: t0_2): t0_2
}
