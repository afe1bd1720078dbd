/*
 * Queues topic requests and applies them in order when startSync runs, completing each request's
 * task after it is applied. Both methods lock the instance, so scheduling and syncing never
 * interleave.
 */
package app.plugins.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class SubscriptionScheduler {
    private val queue = ArrayDeque<Pair<TopicRequest, TaskCompletionSource<Void>>>()
    val topics = LinkedHashSet<String>()

    @Synchronized fun schedule(request: TopicRequest): Task<Void> =
        TaskCompletionSource<Void>().also { queue.add(request to it) }.task

    @Synchronized fun startSync() {
        while (queue.isNotEmpty()) {
            val (r, done) = queue.removeFirst()
            // Operation S adds the topic and any other operation removes it. The set ignores
            // duplicates and keeps insertion order.
            if (r.operation == "S") topics.add(r.topic) else topics.remove(r.topic)
            done.setResult(null)
        }
    }
}
