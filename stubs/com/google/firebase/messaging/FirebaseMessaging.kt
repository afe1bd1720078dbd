// Stand-in for Firebase Cloud Messaging FirebaseMessaging.
package com.google.firebase.messaging

class FirebaseMessaging {
    var syncStarts = 0
    @Synchronized fun l() { if (syncStarts == 0) syncStarts = 1 }
    companion object {
        @JvmField var n: Any? = null
    }
}
