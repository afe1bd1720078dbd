/*
 * When run, passes its value to the session config's update method.
 */
package app.media

import app.plugin.bridge.SessionState

class PendingTask(val config: SessionState.Config, val value: Int, kind: Int) : Runnable {
    override fun run() = config.update(value)
}
