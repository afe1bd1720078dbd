// Stand-in for firebase-auth PasskeyInfo.
package C4

import org.json.JSONObject

class J_2(@JvmField val a: String, @JvmField val b: String) {
    companion object {
        @JvmStatic
        fun i(json: JSONObject) = J_2(json.optString("name"), json.optString("credentialId"))
    }
}
