// Stand-in for androidx.datastore Data state.
package b0

class d_2(@JvmField val b: Any?, valueHash: Int, version: Int) : i0_2(version)
