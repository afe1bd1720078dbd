// Stand-in for firebase-auth's API response callback.
package com.google.android.gms.internal.firebase_auth_api

interface J_2 {
    fun k(response: B_2)
    fun zza(error: String)
}
