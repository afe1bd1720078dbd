// Stand-in for media3 BackgroundThreadStateHandler's foreground update.
package media

import holder.ValueHolder

class ValueUpdate(val holder: ValueHolder<Any>, val value: Any, kind: Int) : Runnable {
    override fun run() { if (--holder.pending <= 0) { holder.pending = 0; holder.foreground = value } }
}
