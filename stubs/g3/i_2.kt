// Stand-in for datatransport WorkInitializer.
package g3

import java.util.concurrent.Executor

class i_2(@JvmField val a: Executor, @JvmField val b: h3.d_2, @JvmField val c: c_2, @JvmField val d: i3.c_2)
