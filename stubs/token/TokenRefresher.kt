// Stand-in for firebase-auth TokenRefresher.
package token

import android.os.Handler
import app.auth.dispatch.MultiTaskRunnable

class TokenRefresher(private val appName: String, private val handler: Handler) {
    @JvmField var delayMs = 30_000L

    fun schedule() = handler.postDelayed(MultiTaskRunnable(this, appName), delayMs)

    fun reschedule(): Boolean {
        delayMs = minOf(delayMs * 2, 960_000L)
        return schedule()
    }

    class Logger(private val tag: String) {
        fun debug(msg: String) = android.util.Log.d(tag, msg)
    }

    companion object {
        @JvmField val logger = Logger("TokenRefresher")
    }
}
