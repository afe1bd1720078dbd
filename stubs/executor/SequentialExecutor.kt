// Stand-in for Guava SequentialExecutor.
package executor

import app.auth.dispatch.MultiTaskRunnable
import java.util.concurrent.Executor
import java.util.logging.Logger

class SequentialExecutor(private val executor: Executor) : Executor {
    @JvmField val queue = java.util.ArrayDeque<Runnable>()
    @JvmField var state = 1
    @JvmField var runCount = 0L
    private val worker = MultiTaskRunnable(this)

    override fun execute(task: Runnable) {
        synchronized(queue) {
            queue.add(task)
            if (state == 3 || state == 4) return
            state = 2
        }
        // If this throws, the task stays queued here, where Guava drops it.
        executor.execute(worker)
        synchronized(queue) { if (state == 2) state = 3 }
    }

    companion object {
        @JvmField val logger: Logger = Logger.getLogger(SequentialExecutor::class.java.name)
    }
}
