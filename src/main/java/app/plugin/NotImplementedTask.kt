package app.plugin

import app.ui.CallbackDispatcher

class NotImplementedTask(val owner: Any, val kind: Int) : Runnable {
    override fun run() = (owner as CallbackDispatcher).channel.notImplemented()
}
