// Stand-in for firebase-auth's withdraw-MFA-enrolment request.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

class W_2(d: Int, @JvmField val a: String?, @JvmField val b: String, @JvmField val c: String?) : F_2 {
    override fun a() = JSONObject().put("idToken", a).put("mfaEnrollmentId", b).put("tenantId", c).toString()
}
