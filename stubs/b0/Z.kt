// Stand-in for androidx.datastore Final state.
package b0

class Z(finalException: Throwable) : i0_2(Int.MAX_VALUE)
