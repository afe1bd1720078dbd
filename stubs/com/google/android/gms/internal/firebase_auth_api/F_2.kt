// Stand-in for firebase-auth's API request type: its JSON body.
package com.google.android.gms.internal.firebase_auth_api

fun interface F_2 {
    fun a(): String
}
