// Stand-in for firebase-auth's MFA response parser.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

class H0_2 {
    fun a(body: String): B_2 = i0_2(JSONObject(body).optString("idToken", null))
}
