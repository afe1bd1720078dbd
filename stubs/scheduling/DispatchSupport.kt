// Stand-in for kotlinx safeDispatch.
package scheduling

import events.DispatchFailure
import events.TaskDispatcher

object DispatchSupport {
    @JvmStatic fun dispatchSafely(dispatcher: TaskDispatcher, job: DispatchJob, block: Runnable) =
        try { dispatcher.dispatch(job, block) } catch (e: Throwable) { throw DispatchFailure(e, dispatcher, job) }
}
