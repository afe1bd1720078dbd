/*
 * Pairs a sink that receives string lists with a connectivity wrapper around a manager.
 */
package app.network

class NetworkWatcher(val sink: Sink, val connectivity: Connectivity) {
    fun interface Sink { fun send(v: List<String>) }
    class Connectivity(val manager: Any?)
}
