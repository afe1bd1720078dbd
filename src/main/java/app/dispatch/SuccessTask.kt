/*
 * When run, sends value as a success reply through the owner's channel.
 */
package app.dispatch

import app.ui.CallbackDispatcher

class SuccessTask(kind: Int, val owner: CallbackDispatcher, val value: Any?) : Runnable {
    override fun run() = owner.channel.success(value)
}
