/*
 * Holds a pending flush count, a lock object, a shutdown flag and a stored exception.
 * flushInternal runs the flush callback.
 */
package app.codec

class Latch(var pendingFlushCount: Long, private val onFlush: Runnable) {
    val lock = Any()
    var shutDown = false
    var internalException: IllegalStateException? = null
    fun flushInternal() = onFlush.run()
}
