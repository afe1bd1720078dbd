// Stand-in for Facebook SessionEventsState.
package events

class EventBatch {
    val events = ArrayList<Event>()
    fun add(e: Event) { events.add(e) }
}
