// Stand-in for media3 Log.
package w0

import android.util.Log

object a_2 {
    @JvmStatic fun s(tag: String, message: String) { Log.w(tag, message) }
    /**
     * Passes the throwable to Android Log, while media3 appends its text to the message.
     */
    @JvmStatic fun t(tag: String, message: String, throwable: Throwable?) { Log.w(tag, message, throwable) }
}
