// Stand-in for the androidx.datastore InitDataStore lock block with its InitializerApi.
package b0

import app.plugins.core.PluginCallHandler
import kotlin.coroutines.Continuation

class m_2(private val store: O_2, private val owner: PluginCallHandler, continuation: Continuation<*>?) {
    private var value: Any? = null
    private var complete = false

    fun a(): Any? {
        value = (O_2.f(store, true) as d_2).b
        @Suppress("UNCHECKED_CAST")
        (owner.tertiary as List<*>?)?.forEach { (it as (m_2) -> Unit)(this) }
        owner.tertiary = null
        complete = true
        return d_2(value, value.hashCode(), store.v)
    }

    /**
     * Runs without the update lock that DataStore's InitializerApi.updateData holds.
     */
    fun c(transform: (Any?) -> Any?): Any? {
        check(!complete) { "InitializerApi.updateData should not be called after initialization is complete." }
        val next = transform(value)
        if (next != value) {
            store.w(next)
            store.v++
            value = next
        }
        return value
    }
}
