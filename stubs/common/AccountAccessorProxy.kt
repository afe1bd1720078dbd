// Stand-in for GMS IAccountAccessor binder proxy.
package common

import android.os.IBinder

class AccountAccessorProxy(private val binder: IBinder, descriptor: String, kind: Int) : AccountAccessor {
    override fun asBinder() = binder
}
