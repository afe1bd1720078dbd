// Stand-in for androidx.datastore ReadException state.
package b0

class b0_2(readException: Throwable, version: Int) : i0_2(version)
