/*
 * Starts loads on an executor one task at a time. startLoading cancels a task with status 2 and
 * keeps it as cancelTask. executeNext submits the current task only when its status is 1 and no
 * cancelTask is pending. It then sets the status to 2 and hands load's value to finish.
 */
package app.adapter

import androidx.lifecycle.A_2
import loader.ObserverWrapper
import java.util.concurrent.Executor

class LiveDataStore(private val executor: Executor, private val load: () -> Any?) {
    @JvmField var cancelTask: Any? = null
    @JvmField var currentTask: Any? = null
    @JvmField var stopped = false
    @JvmField var liveData: A_2? = null

    fun startLoading() {
        cancelLoad()
        currentTask = ObserverWrapper(this)
        executeNext()
    }

    private fun cancelLoad() {
        val task = currentTask as? ObserverWrapper ?: return
        currentTask = null
        // A task whose status is not 2 is dropped without being flagged as cancelled. It is also
        // dropped when another cancelled task is already pending.
        if (cancelTask != null || task.status != 2) return
        task.cancelled.set(true)
        cancelTask = task
    }

    fun executeNext() {
        val task = currentTask as? ObserverWrapper ?: return
        if (cancelTask != null || task.status != 1) return
        task.status = 2
        executor.execute { task.finish(load()) }
    }
}
