// Stand-in for Flutter EventChannel: a "listen" message hands its reply to the handler as the event sink, anything else cancels.
package io.flutter.plugin.common

class EventChannel(private val messenger: o6.f_2, private val name: String) {
    fun interface StreamHandler {
        fun onListen(sink: ((Any?) -> Unit)?)
    }

    fun a(handler: StreamHandler?) = messenger.setMessageHandler(name, handler?.let { h ->
        { message, reply -> h.onListen(if (message == "listen") reply else null) }
    })
}
