// Stand-in for firebase-auth's API client; b holds its backend (C_2) or, as a Tink key, its key bytes.
package com.google.android.gms.internal.firebase_auth_api

open class j1_2(@JvmField val b: Any?) {
    open fun x(request: X_2, callback: u_2) {
        val client = b as C_2
        X1.u(client.b.n("/accounts/mfaEnrollment:finalize", client.f), request, M0.q_2(24, null, callback), H0_2(), client.b.b)
    }
}
