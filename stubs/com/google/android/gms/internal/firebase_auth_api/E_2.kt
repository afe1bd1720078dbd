// Stand-in for firebase-auth phone-verification request state (registered callbacks).
package com.google.android.gms.internal.firebase_auth_api

import app.auth.dispatch.AuthCallback

class E_2 {
    @JvmField val h: MutableList<AuthCallback> = ArrayList()
}
