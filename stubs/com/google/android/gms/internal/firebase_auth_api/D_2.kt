// Stand-in for firebase-auth's endpoint: builds request URLs and holds the executor that runs them.
package com.google.android.gms.internal.firebase_auth_api

class D_2(private val base: String, @JvmField val b: B1.h_2) {
    fun n(path: String, apiKey: Any?) = "$base$path?key=$apiKey"
}
