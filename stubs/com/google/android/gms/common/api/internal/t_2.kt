// Stand-in for GMS internal connection callbacks / GoogleApiManager client record (zabq).
package com.google.android.gms.common.api.internal

import connection.ConnectionResult

interface t_2 {
    fun n(result: ConnectionResult, e: Exception?)
}
