// Stand-in for the androidx.datastore SimpleActor job-completion handler.
package S2

import app.plugins.core.PluginCallHandler
import kotlinx.coroutines.channels.Channel

class r_2(a: Int, private val onComplete: b0.K_2, private val owner: PluginCallHandler) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        @Suppress("UNCHECKED_CAST")
        val queue = owner.tertiary as Channel<Any?>
        queue.close(cause)
        // Drops queued messages without calling the actor's undelivered-element handler.
        while (queue.tryReceive().getOrNull() != null) Unit
    }
}
