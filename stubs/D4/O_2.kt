// Stand-in for firebase-auth zzab, a provider UserInfo.
package D4

import com.google.android.gms.internal.firebase_auth_api.J8
import org.json.JSONException
import org.json.JSONObject

class O_2(@JvmField val a: String, @JvmField val b: String) {
    companion object {
        @JvmStatic
        fun i(json: String): O_2 = try {
            // Restores only userId and providerId, unlike the library.
            JSONObject(json).run { O_2(getString("userId"), getString("providerId")) }
        } catch (e: JSONException) {
            throw J8("Failed to unpack UserInfo from JSON", e)
        }
    }
}
