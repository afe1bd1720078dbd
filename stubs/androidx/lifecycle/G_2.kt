// Stand-in for androidx ProcessLifecycleOwner.
package androidx.lifecycle

class G_2(var a: Int, var b: Int) {
    var c = false
    var d = false
    val f = Registry()

    class Registry {
        val events = mutableListOf<m_2>()
        // Only records events; no observers are notified.
        fun e(event: m_2) { events += event }
    }
}
