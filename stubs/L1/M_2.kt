// Stand-in for androidx.recyclerview ViewBoundsCheck.Callback.
package L1

import android.view.View

interface M_2 {
    fun q(index: Int): View?
    fun n(): Int
    fun p(): Int
    fun e(view: View): Int
    fun s(view: View): Int
}
