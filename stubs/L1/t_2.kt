// Stand-in for androidx.recyclerview RecyclerView.LayoutManager.
package L1

import android.view.View
import android.view.ViewGroup

class t_2(@JvmField val r: ViewGroup?) {
    val f get() = r?.width ?: 0
    fun s(): Int = r?.paddingLeft ?: 0
    fun t(): Int = r?.paddingRight ?: 0
    /**
     * Counts hidden children too, unlike LayoutManager's getChildAt.
     */
    fun o(index: Int): View? = r?.getChildAt(index)
}
