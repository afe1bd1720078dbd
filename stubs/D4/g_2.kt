// Stand-in for firebase-auth zzah, the FirebaseUserMetadata.
package D4

import org.json.JSONObject

class g_2(@JvmField val b: Long, @JvmField val c: Long) {
    companion object {
        @JvmStatic
        fun a(json: JSONObject?): g_2? = json?.let { g_2(it.optLong("lastSignInTimestamp"), it.optLong("creationTimestamp")) }
    }
}
