// Stand-in for the Play InstallReferrerClient.
package g2

import android.os.RemoteException
import com.android.installreferrer.api.ReferrerDetails

abstract class a_2 {
    @Throws(RemoteException::class)
    abstract fun b(): ReferrerDetails
    abstract fun a()
}
