// Stand-in for Firebase Cloud Messaging FirebaseMessaging.
package com.google.firebase.messaging

class FirebaseMessaging {
    var syncing = false
    var syncStarts = 0
    @Synchronized fun l() { if (!syncing) { syncing = true; syncStarts++ } }
    companion object {
        @JvmField var n: Any? = null
    }
}
