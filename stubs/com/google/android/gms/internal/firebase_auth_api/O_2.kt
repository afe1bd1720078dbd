// Stand-in for firebase-auth SMS retriever entry.
package com.google.android.gms.internal.firebase_auth_api

import app.auth.dispatch.AuthCallback

class O_2(@JvmField val verificationId: String) {
    @JvmField var i = false
    @JvmField val callbacks: MutableList<AuthCallback> = ArrayList()
}
