// Stand-in for Facebook AppEventQueue; with no server, a flush keeps the events offline.
package events

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture

object EventQueue {
    @JvmField val cache = EventCache()
    @JvmStatic var flushFuture: ScheduledFuture<*>? = null
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    val flushTask = Runnable { flushFuture = null; flush(1) }
    @JvmStatic fun flush(reason: Int) {
        val drained = synchronized(cache) { HashMap(cache.batches).also { cache.batches.clear() } }
        drained.forEach { (k, b) -> EventStore.persist(k, b) }
    }
}
