// Stand-in for an event sink that processes handed-off events.
package events

fun interface EventDispatcher {
    fun process(event: PendingEvent)
}
