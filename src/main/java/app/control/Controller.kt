/*
 * Runs the wrapped action on the caller's thread whenever preload is called.
 */
package app.control

class Controller(private val action: Runnable) {
    fun preload() = action.run()
}
