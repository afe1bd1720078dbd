// Stand-in for androidx FragmentManagerViewModel.
package androidx.fragment.app

class a0_2 {
    @JvmField val b = HashMap<String, y_2>()
    /**
     * Skips the state-saved check that FragmentManagerViewModel makes.
     */
    fun c(fragment: y_2) { b.putIfAbsent(fragment.e, fragment) }
    fun g(fragment: y_2) { b.remove(fragment.e) }
}
