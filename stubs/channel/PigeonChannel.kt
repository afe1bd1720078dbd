// Stand-in for Flutter BasicMessageChannel.
package channel

import app.jalrinia.ResultHandler

class PigeonChannel(val messenger: o6.f_2, val name: String, codec: Any?, taskQueue: Any?) {
    /**
     * Skips the codec encoding that BasicMessageChannel applies.
     */
    fun send(message: Any?, reply: ResultHandler?) = messenger.send(name, message) { reply?.handleResult(it) }
}
