/*
 * Exception that carries a message and a cause, either of which may be null.
 */
package app.callbacks

class IpcFailure(message: String?, cause: Throwable?) : Exception(message, cause)
