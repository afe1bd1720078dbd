/*
 * Runs the wrapped action each time refresh is called.
 */
package app.update

class Updater(private val action: Runnable) {
    fun refresh() = action.run()
}
