/*
 * Holds a mutable elapsedUs value and a sink listener that wraps an optional renderer.
 */
package app.core

class Scheduler(var elapsedUs: Long, val sinkListener: SinkListener) {
    class SinkListener(val renderer: Any?)
}
