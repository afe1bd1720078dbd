// Stand-in for media3 NetworkTypeObserver.
package media

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class NetworkMonitor(val executor: Executor) {
    private var networkType = 0
    val listeners = CopyOnWriteArrayList<(Int) -> Unit>()
    fun report(type: Int) {
        synchronized(this) { if (networkType == type) return; networkType = type }
        listeners.forEach { it(type) }
    }
}
