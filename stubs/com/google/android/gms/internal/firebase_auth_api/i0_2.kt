// Stand-in for firebase-auth's token state (zzafm).
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

class i0_2(@JvmField var b: String?) : B_2 {
    companion object {
        @JvmStatic
        fun i(json: String) = i0_2(JSONObject(json).optString("access_token", null))
    }
}
