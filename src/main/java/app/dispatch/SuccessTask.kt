package app.dispatch

import app.ui.CallbackDispatcher

class SuccessTask(val kind: Int, val owner: Any, val value: Any?) : Runnable {
    override fun run() = (owner as CallbackDispatcher).channel.success(value)
}
