// Stand-in for google_maps_flutter TileProviderController.Worker.
package request

import callback.PigeonResult
import java.util.concurrent.CountDownLatch

class TileRequest(val context: Any, val timestamp: Long) : PigeonResult {
    val latch = CountDownLatch(1)
    var tile: Any? = null
    var failure: Throwable? = null
    override fun success(v: Any?) { tile = v; latch.countDown() }
    override fun error(t: Throwable) { failure = t; latch.countDown() }
}
