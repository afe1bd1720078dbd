/*
 * Wraps the payload in a successful Kotlin Result, boxed as Any.
 */
package app.work

object ResultFactory {
    fun create(payload: Any?): Any? = Result.success(payload)
}
