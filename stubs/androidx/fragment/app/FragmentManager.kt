// Stand-in for androidx FragmentManager under its own name.
package androidx.fragment.app

typealias FragmentManager = W_2
