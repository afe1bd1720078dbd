// Stand-in for GMS cloudmessaging MessengerIpcClient send task.
package ipc

import android.os.Message

class IpcClientTask(private val client: IpcClient, private val kind: Int) : Runnable {
    override fun run() {
        while (true) {
            val request = synchronized(client) {
                if (client.state != 2) return
                client.queue.removeFirstOrNull()?.also { client.pending.put(it.requestId, it) } ?: return
            }
            val msg = Message.obtain().apply { what = request.what; arg1 = request.requestId; data = request.data }
            try {
                client.messenger!!.send(msg)
            } catch (e: Exception) {
                client.fail(e.message)
            }
        }
    }
}
