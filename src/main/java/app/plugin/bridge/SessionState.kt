/*
 * Holds a context and a config. When the config's update gets a new foreground value, it stores it
 * and reports the old and new values to the listener. For example, going from 0 to 1 calls
 * listener(0, 1), while repeating 1 does nothing.
 */
package app.plugin.bridge

import android.content.Context

class SessionState(val context: Context, val sessionConfig: Config) {
    class Config(var audioSessionId: Any?, val callbackHandler: Any?, val listener: (Int, Int) -> Unit) {
        var foreground = 0

        fun update(value: Int) {
            if (value == foreground) return
            val old = foreground
            foreground = value
            listener(old, value)
        }
    }
}
