// Stand-in for firebase-auth merged listener (token refresh failure, kind 3; recaptcha token continuation, kind 4).
package token

import android.util.Log
import app.auth.dispatch.MultiTaskRunnable
import app.auth2.AuthHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class TokenRefreshFailureListener(@JvmField val owner: Any?, @JvmField val kind: Int) : Continuation<Any?, Task<Any?>>, OnFailureListener {
    constructor(kind: Int) : this(null, kind)

    var helper: AuthHelper? = null

    override fun then(task: Task<Any?>): Task<Any?> {
        if (task.isSuccessful) return helper!!.fetchProvider(task.result as String?)
        Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - ${task.exception?.message}\n\n Proceeding without Recaptcha.")
        return helper!!.fetchProvider("NO_RECAPTCHA")
    }

    fun b(auth: com.google.firebase.auth.FirebaseAuth, activity: android.app.Activity, source: com.google.android.gms.tasks.TaskCompletionSource<Any?>) =
        activity.startActivity(android.content.Intent("com.google.firebase.auth.internal.ACTION_SHOW_RECAPTCHA").setPackage(activity.packageName))

    override fun onFailure(e: Exception) {
        Log.e("TokenRefresher", "Failed to refresh token", e)
        if (kind == 3) ((owner as MultiTaskRunnable).payload as TokenRefresher).reschedule()
    }
}
