// Stand-in for androidx DialogFragment.
package androidx.fragment.app

open class DialogFragment : y_2() {
    @JvmField var s0 = true
    @JvmField var w0: android.app.Dialog? = null
}
