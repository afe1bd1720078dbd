/*
 * Reads the time from the given clock. It records each sent event as a triple of time, flag and
 * event kind until the listeners are released. Sends after release are dropped.
 */
package app.analytics

import app.plugin.bridge.EventAction

class Analytics(private val clock: () -> Long) {
    val listeners = Listeners()
    fun currentEventTime() = clock()
    fun sendEvent(time: Long, flag: Int, event: EventAction) = listeners.send(time, flag, event)

    class Listeners {
        val received = mutableListOf<Triple<Long, Int, Int>>()
        var released = false
        fun send(time: Long, flag: Int, event: EventAction) { if (!released) received += Triple(time, flag, event.kind) }
        fun release() { released = true }
    }
}
