// Stand-in for androidx Fragment.
package androidx.fragment.app

import java.util.UUID

open class y_2 {
    @JvmField var e: String = UUID.randomUUID().toString()
    @JvmField var B = false
    @JvmField var S = false
    @JvmField var T = false
    @JvmField var L = W_2()
    @JvmField var mView: android.view.View? = null

    open fun s(requestCode: Int, resultCode: Int, data: android.content.Intent?) {}
    fun K(): android.view.View = mView ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}
