/*
 * drain runs queued tasks first-in first-out until the queue is empty. A task that throws stops
 * the drain and leaves the rest queued.
 */
package app.work

class Worker {
    val queue = ArrayDeque<Runnable>()

    companion object {
        fun drain(w: Worker) {
            while (true) (w.queue.removeFirstOrNull() ?: return).run()
        }
    }
}
