// Stand-in for Firebase Auth StartTotpMfaEnrollmentResponse.
package com.google.android.gms.internal.firebase_auth_api

class y0_2(val a: String, val b: String, val c: Int, val d: String, val e: Int, val f: Long) : t0_2
