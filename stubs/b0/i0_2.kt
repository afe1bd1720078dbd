// Stand-in for androidx.datastore State.
package b0

abstract class i0_2(@JvmField val a: Int)
