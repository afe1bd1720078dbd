/*
 * When run, sends an error reply with its code, message and details through the owner's channel.
 */
package app.reply

import app.ui.CallbackDispatcher

class ReplyTask(val owner: CallbackDispatcher, val code: String, val message: String?, val details: Any?, kind: Int) : Runnable {
    override fun run() = owner.channel.error(code, message, details)
}
