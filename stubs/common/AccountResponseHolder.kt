// Stand-in for GMS ResolveAccountResponse.
package common

import android.os.IBinder
import connection.ConnectionResult

class AccountResponseHolder(@JvmField var connectionResult: ConnectionResult, @JvmField var binder: IBinder?)
