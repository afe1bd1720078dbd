// Stand-in for Facebook AppEventCollection.
package events

class EventCache {
    val batches = HashMap<TokenKey, EventBatch>()
    @Synchronized fun find(key: TokenKey): EventBatch = batches.getOrPut(key) { EventBatch() }
    @Synchronized fun size(): Int = batches.values.sumOf { it.events.size }
}
