// Stand-in for GMS cloudmessaging MessengerIpcClient send task.
package ipc

import android.os.Message
import app.auth.dispatch.MultiTaskRunnable
import java.util.concurrent.TimeUnit

class IpcClientTask(private val client: IpcClient, kind: Int) : Runnable {
    override fun run() {
        while (true) {
            val request = synchronized(client) {
                if (client.state != 2) return
                val r = client.queue.removeFirstOrNull() ?: return client.releaseIfIdle()
                client.pending.put(r.requestId, r)
                client.host.executor.schedule(MultiTaskRunnable(16, client, r), 30, TimeUnit.SECONDS)
                r
            }
            // Unlike GMS, this sets no replyTo and adds no package or one-way wrapper around the
            // request bundle.
            val msg = Message.obtain().apply { what = request.what; arg1 = request.requestId; data = request.data }
            try {
                client.messenger!!.send(msg)
            } catch (e: Exception) {
                client.fail(e.message)
            }
        }
    }
}
