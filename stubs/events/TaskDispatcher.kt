// Stand-in for kotlinx CoroutineDispatcher as seen by LimitedDispatcher.
package events

import scheduling.DispatchJob

interface TaskDispatcher {
    fun shouldDispatch(job: DispatchJob): Boolean

    fun dispatch(job: DispatchJob, block: Runnable)
}
