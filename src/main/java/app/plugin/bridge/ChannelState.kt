/*
 * Pairs a message type and payload with the target that handles them. markProcessed sets processed
 * to true.
 */
package app.plugin.bridge

class ChannelState(val target: Target, val type: Int, val payload: Any?) {
    fun interface Target { fun handleMessage(type: Int, payload: Any?) }
    var processed = false

    fun markProcessed(delivered: Boolean) { processed = true }
}
