// Stand-in for the Flutter engine's BinaryMessenger: delivers messages to the handler set on a channel.
package o6

class f_2 {
    val handlers = HashMap<String, (Any?, (Any?) -> Unit) -> Unit>()

    fun setMessageHandler(channel: String, handler: ((Any?, (Any?) -> Unit) -> Unit)?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    fun send(channel: String, message: Any?, reply: (Any?) -> Unit) =
        handlers[channel]?.invoke(message, reply) ?: reply(null)
}
