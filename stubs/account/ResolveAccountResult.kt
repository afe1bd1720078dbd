// Stand-in for GMS signin ResolveAccountResponse wrapper (zaj).
package account

import common.AccountResponseHolder
import connection.ConnectionResult

class ResolveAccountResult(@JvmField val connectionResult: ConnectionResult, @JvmField val response: AccountResponseHolder?)
