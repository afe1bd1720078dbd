// Stand-in for kotlinx LimitedDispatcher.
package scheduling

import app.auth.dispatch.MultiTaskRunnable
import events.TaskDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class DispatchJob(@JvmField val dispatcher: TaskDispatcher, private val parallelism: Int) {
    @JvmField val lock = Any()
    @Volatile @JvmField var runningWorkers = 0
    private val queue = ConcurrentLinkedQueue<Runnable>()

    fun dispatch(block: Runnable) {
        queue.add(block)
        if (runningWorkers >= parallelism) return
        synchronized(lock) {
            if (runningWorkers >= parallelism) return
            RUNNING_WORKERS.incrementAndGet(this)
        }
        val task = nextTask() ?: return
        DispatchSupport.dispatchSafely(dispatcher, this, MultiTaskRunnable(13, task, this))
    }

    fun nextTask(): Runnable? {
        while (true) {
            queue.poll()?.let { return it }
            synchronized(lock) {
                RUNNING_WORKERS.decrementAndGet(this)
                if (queue.isEmpty()) return null
                RUNNING_WORKERS.incrementAndGet(this)
            }
        }
    }

    companion object {
        @JvmField val RUNNING_WORKERS: AtomicIntegerFieldUpdater<DispatchJob> =
            AtomicIntegerFieldUpdater.newUpdater(DispatchJob::class.java, "runningWorkers")
    }
}
