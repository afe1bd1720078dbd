// Stand-in for androidx.datastore ReadException state.
package b0

class b0_2(@JvmField val b: Throwable, version: Int) : i0_2(version)
