// Stand-in for kotlinx DispatchException.
package events

import scheduling.DispatchJob

class DispatchFailure(cause: Throwable, dispatcher: TaskDispatcher, job: DispatchJob) :
    RuntimeException("Coroutine dispatcher $dispatcher threw an exception, context = $job", cause)
