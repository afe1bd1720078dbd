/*
 * Runs the wrapped action each time update is called.
 */
package app.adapter

class MultiAdapter(private val action: Runnable) {
    fun update() = action.run()
}
