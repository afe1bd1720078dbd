// Stand-in for Facebook CrashShieldHandler.
package crash

import java.util.concurrent.ConcurrentHashMap

object CrashHandler {
    private val crashing = ConcurrentHashMap.newKeySet<Any>()
    @JvmStatic fun isDisabled(o: Any): Boolean = o in crashing
    /**
     * Unlike Facebook's handler, this only marks the object and saves no crash report.
     */
    @JvmStatic fun handleError(t: Throwable, o: Any) { crashing.add(o) }
    @JvmStatic fun b(o: Any) = isDisabled(o)
    @JvmStatic fun a(t: Throwable, o: Any) = handleError(t, o)
    @JvmStatic fun handleThrowable(t: Throwable, o: Any) = handleError(t, o)
}
