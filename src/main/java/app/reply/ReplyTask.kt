package app.reply

import app.ui.CallbackDispatcher

class ReplyTask(val owner: Any, val code: String, val message: String?, val details: Any?, val kind: Int) : Runnable {
    override fun run() = (owner as CallbackDispatcher).channel.error(code, message, details)
}
