// Stand-in for GMS signin ResolveAccountResponse wrapper (zaj).
package account

import common.AccountResponseHolder
import connection.ConnectionResult

class ResolveAccountResult(@JvmField var connectionResult: ConnectionResult, @JvmField var response: AccountResponseHolder?)
