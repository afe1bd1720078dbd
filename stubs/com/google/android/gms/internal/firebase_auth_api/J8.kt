// Stand-in for firebase-auth's JSON parse exception.
package com.google.android.gms.internal.firebase_auth_api

class J8(message: String?, cause: Throwable?) : Exception(message, cause)
