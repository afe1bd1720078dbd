// Stand-in for firebase-auth FirebaseAuthSettings (auto-retrieved SMS code for a test phone number).
package com.google.firebase.auth

class FirebaseAuthSettings {
    @JvmField var c: String? = null
}
