// Stand-in for FirebaseAuth.IdTokenListener.
package listener

import com.google.firebase.auth.FirebaseAuth

fun interface TokenObserver {
    fun onTokenChanged(auth: FirebaseAuth)
}
