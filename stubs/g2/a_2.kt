// Stand-in for the Play InstallReferrerClient; no Play Store referrer service on the device.
package g2

import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import com.android.installreferrer.api.ReferrerDetails

class a_2(private val referrer: Bundle) {
    private var connected = true

    @Throws(RemoteException::class)
    fun b() = if (connected) ReferrerDetails(referrer) else throw DeadObjectException()

    fun a() {
        connected = false
    }
}
