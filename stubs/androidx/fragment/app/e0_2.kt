// Stand-in for androidx FragmentStateManager.
package androidx.fragment.app

class e0_2(@JvmField val c: y_2)
