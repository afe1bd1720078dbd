// Stand-in for FirebaseAuth.AuthStateListener.
package listener

import com.google.firebase.auth.FirebaseAuth

fun interface AuthStateObserver {
    fun onAuthStateChanged(auth: FirebaseAuth)
}
