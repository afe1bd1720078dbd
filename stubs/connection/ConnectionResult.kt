// Stand-in for GMS ConnectionResult.
package connection

import android.app.PendingIntent

class ConnectionResult(@JvmField val statusCode: Int, resolution: PendingIntent?, private val message: String?) {
    /**
     * Prints the raw code and leaves out the resolution, unlike GMS.
     */
    override fun toString() = "ConnectionResult{statusCode=$statusCode, message=$message}"
}
