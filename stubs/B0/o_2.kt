// Stand-in for the androidx.datastore SimpleActor remaining-messages counter.
package B0

import java.util.concurrent.atomic.AtomicInteger

class o_2(@JvmField val a: Int) {
    @JvmField val b = AtomicInteger(0)
}
