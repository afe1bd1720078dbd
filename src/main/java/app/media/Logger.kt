/*
 * Logs an error with a tag, a message and an optional throwable through Android's Log.e.
 */
package app.media

import android.util.Log

object Logger {
    fun error(tag: String, msg: String, t: Throwable?) = Log.e(tag, msg, t)
}
