// Stand-in for kotlinx handleCoroutineException.
package events

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

object ErrorReporter {
    @JvmStatic fun report(context: CoroutineContext, e: Throwable) {
        try {
            context[CoroutineExceptionHandler]?.handleException(context, e)
                ?: Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, e) }
        } catch (t: Throwable) {
            // Only logs here, where kotlinx passes a wrapping exception to the uncaught handlers.
            Log.e("ErrorReporter", "Exception while handling $e", t)
        }
    }
}
