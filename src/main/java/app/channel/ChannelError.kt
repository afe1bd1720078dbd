/*
 * Throwable that carries an error code, a message and optional extra details.
 */
package app.channel

class ChannelError(val code: String, message: String?, val details: Any?) : Throwable(message)
