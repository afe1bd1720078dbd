// Stand-in for firebase-auth action run on a phone-verification callback.
package com.google.android.gms.internal.firebase_auth_api

import app.auth.dispatch.AuthCallback

fun interface H_2 {
    fun g(callback: AuthCallback)
}
