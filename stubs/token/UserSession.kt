// Stand-in for FirebaseUser as held by FirebaseAuth (no token service on the device).
package token

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class UserSession(private val uid: String, private val idToken: String?) {
    open fun getIdToken(forceRefresh: Boolean): Task<Any?> = idToken?.takeUnless { forceRefresh }?.let { Tasks.forResult<Any?>(it) }
        ?: Tasks.forException(IllegalStateException("No token service for $uid"))
}
