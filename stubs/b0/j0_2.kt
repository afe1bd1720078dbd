// Stand-in for androidx.datastore UnInitialized state.
package b0

class j0_2 private constructor() : i0_2(-1) {
    companion object {
        @JvmField val b = j0_2()
    }
}
