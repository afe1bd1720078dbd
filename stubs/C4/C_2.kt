// Stand-in for firebase-auth TotpMultiFactorInfo.
package C4

import org.json.JSONObject

class C_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: Long) {
    companion object {
        @JvmStatic
        fun l(json: JSONObject) = C_2(json.optString("uid"), json.optString("displayName", null), json.optLong("enrollmentTimestamp"))
    }
}
