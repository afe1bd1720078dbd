package app.activity

class Dispatcher(var reporterCount: Int, private val onReport: Runnable) {
    var reportPosted = true
    var reported = false

    companion object {
        fun flush(d: Dispatcher) {
            d.reportPosted = false
            if (d.reporterCount == 0 && !d.reported) {
                d.reported = true
                d.onReport.run()
            }
        }
    }
}
