/*
 * Pairs a payload, which may be null, with a sink that accepts any value.
 */
package app.work

class Reader(val sink: Sink, val payload: Any?) {
    fun interface Sink { fun deliver(x: Any?) }
}
