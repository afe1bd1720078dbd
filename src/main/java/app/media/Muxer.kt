/*
 * Appends each pair of flag and event kind at the tail of the deque, in arrival order.
 */
package app.media

import app.analytics.AnalyticsEvent

class Muxer {
    val queued = ArrayDeque<Pair<Int, Int>>()
    fun queueEvent(flag: Int, event: AnalyticsEvent) = queued.addLast(flag to event.kind)
}
