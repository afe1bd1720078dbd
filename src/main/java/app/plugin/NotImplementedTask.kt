/*
 * When run, answers the owner's channel with a not-implemented reply.
 */
package app.plugin

import app.ui.CallbackDispatcher

class NotImplementedTask(val owner: CallbackDispatcher, kind: Int) : Runnable {
    override fun run() = owner.channel.notImplemented()
}
