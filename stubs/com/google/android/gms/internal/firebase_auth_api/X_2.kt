// Stand-in for firebase-auth's finalize-MFA-enrolment request.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

class X_2(@JvmField val a: C4.f_2, @JvmField val b: String?, @JvmField val c: String?) : F_2 {
    override fun a() = JSONObject().put("idToken", b).put("displayName", c)
        .put("phoneVerificationInfo", JSONObject().put("sessionInfo", a.a).put("code", a.b)).toString()
}
