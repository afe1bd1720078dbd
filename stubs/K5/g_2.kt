// Stand-in for record's event stream handlers: keeps the listener's sink and sends it events.
package K5

import io.flutter.plugin.common.EventChannel

class g_2 : EventChannel.StreamHandler {
    @Volatile private var sink: ((Any?) -> Unit)? = null

    override fun onListen(sink: ((Any?) -> Unit)?) { this.sink = sink }

    fun send(event: Any?) = sink?.invoke(event)
}
