// Stand-in for firebase-auth's logger holder.
package com.google.android.gms.internal.firebase_auth_api

object w_2 {
    @JvmField val a = "FirebaseAuth"
}
