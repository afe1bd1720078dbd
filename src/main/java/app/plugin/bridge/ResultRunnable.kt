package app.plugin.bridge

import app.ui.CallbackDispatcher

class ResultRunnable(val kind: Int, val owner: Any, val value: Any?) : Runnable {
    override fun run() = (owner as CallbackDispatcher).channel.success(value)
}
