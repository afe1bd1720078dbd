/*
 * Wraps a throwable in a failed Kotlin Result, returned boxed as Any.
 */
package app.result

object Failures {
    @JvmStatic fun create(error: Throwable): Any = Result.failure<Unit>(error)
}
