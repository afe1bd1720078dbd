/*
 * Lets a thread wait on latch for one bind result. The latch opens on a connected service, which
 * is stored in binder, or on a null binding, which leaves binder null, and disconnection changes
 * nothing.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class BinderConnection : ServiceConnection {
    val latch = CountDownLatch(1)
    var binder: IBinder? = null

    override fun onNullBinding(name: ComponentName) {
        latch.countDown()
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        binder = service
        latch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
