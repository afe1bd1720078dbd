// Stand-in for GMS GoogleApiManager connection-progress callbacks (zabu).
package signin

import android.os.Handler
import app.auth.dispatch.MultiTaskRunnable
import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.internal.a_2
import com.google.android.gms.common.api.internal.e_2
import connection.ConnectionResult

class SignInState(@JvmField val apiManager: e_2, @JvmField val client: c_2, @JvmField val apiKey: a_2) {
    @JvmField var connected = false
    @JvmField var accessor: Any? = null
    @JvmField var scopes: Any? = null

    fun onReportServiceBinding(result: ConnectionResult, handler: Handler) = handler.post(MultiTaskRunnable(8, result, this))

    fun fail(result: ConnectionResult) {
        apiManager.A[apiKey]?.n(result, null)
    }
}
