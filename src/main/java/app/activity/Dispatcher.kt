/*
 * Runs the report callback once, on the first flush that finds reporterCount at 0. Any later flush
 * does nothing.
 */
package app.activity

class Dispatcher(var reporterCount: Int, private val onReport: Runnable) {
    private var reported = false

    companion object {
        fun flush(d: Dispatcher) {
            if (d.reporterCount == 0 && !d.reported) {
                d.reported = true
                d.onReport.run()
            }
        }
    }
}
