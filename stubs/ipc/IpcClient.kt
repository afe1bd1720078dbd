// Stand-in for GMS cloudmessaging MessengerIpcClient connection.
package ipc

import android.util.SparseArray
import app.callbacks.IpcFailure
import messenger.MessengerClient
import java.util.concurrent.ScheduledExecutorService

class IpcClient(@JvmField val host: Host) {
    @JvmField val pending = SparseArray<IpcRequest>()
    @JvmField val queue = ArrayDeque<IpcRequest>()
    @JvmField var messenger: MessengerClient? = null
    @JvmField var state = 1

    /**
     * GMS also unbinds its service connection when failing, which this stub does not.
     */
    @Synchronized fun fail(message: String?) {
        state = 4
        val failure = IpcFailure(message, null)
        queue.forEach { it.reject(failure) }
        queue.clear()
        for (i in 0 until pending.size()) pending.valueAt(i).reject(failure)
        pending.clear()
    }

    @Synchronized fun releaseIfIdle() {
        if (state == 2 && queue.isEmpty() && pending.size() == 0) {
            state = 3
            messenger = null
        }
    }

    class Host(@JvmField val executor: ScheduledExecutorService)
}
