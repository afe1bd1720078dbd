// Stand-in for GMS ResolveAccountResponse.
package common

import android.os.IBinder
import connection.ConnectionResult

class AccountResponseHolder(@JvmField val connectionResult: ConnectionResult, @JvmField val binder: IBinder?)
