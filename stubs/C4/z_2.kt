// Stand-in for firebase-auth PhoneMultiFactorInfo.
package C4

import org.json.JSONObject

class z_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: Long, @JvmField val d: String) {
    companion object {
        @JvmStatic
        fun l(json: JSONObject) = z_2(json.optString("uid"), json.optString("displayName", null), json.optLong("enrollmentTimestamp"), json.optString("phoneNumber"))
    }
}
