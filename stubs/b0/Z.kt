// Stand-in for androidx.datastore Final state.
package b0

class Z(@JvmField val b: Throwable) : i0_2(Int.MAX_VALUE)
