// Stand-in for GMS cloudmessaging MessengerIpcClient request.
package ipc

import android.os.Bundle
import app.callbacks.IpcFailure
import com.google.android.gms.tasks.TaskCompletionSource

class IpcRequest(@JvmField val requestId: Int, @JvmField val what: Int, @JvmField val data: Bundle) {
    @JvmField val result = TaskCompletionSource<Bundle>()

    fun reject(failure: IpcFailure) {
        result.trySetException(failure)
    }
}
