package app.plugin.bridge

class ChannelState(val target: Target, val type: Int, val payload: Any?) {
    fun interface Target { fun handleMessage(type: Int, payload: Any?) }
    var delivered = false
    var processed = false

    @Synchronized fun markProcessed(delivered: Boolean) {
        this.delivered = this.delivered || delivered
        processed = true
        (this as Object).notifyAll()
    }
}
