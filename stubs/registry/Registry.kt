// Stand-in for FlutterFirebaseAuthPlugin (stream handlers and static credential map).
package registry

class Registry {
    val streamHandlers = ArrayList<Runnable>()
    fun release() {
        streamHandlers.forEach { it.run() }
        streamHandlers.clear()
    }
    companion object { @JvmField val instances: MutableMap<Int, Any> = HashMap() }
}
