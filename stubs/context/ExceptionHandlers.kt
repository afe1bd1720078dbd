// Stand-in for the kotlinx EmptyCoroutineContext handed to the coroutine exception handler.
package context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ExceptionHandlers {
    @JvmField val DEFAULT: CoroutineContext = EmptyCoroutineContext
}
