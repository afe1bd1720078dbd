// Stand-in for androidx.datastore DataStoreImpl over a read/write storage.
package b0

import app.callbacks.CallbackAdapter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class O_2(@JvmField val r: () -> Any?, @JvmField val w: (Any?) -> Unit) {
    @JvmField val y = CallbackAdapter(17)
    @JvmField var v = 0
    private val lock = Mutex()

    fun g() = this

    suspend fun b(block: m_2): Any? = lock.withLock { block.a() }

    companion object {
        /**
         * Ignores hasWriteFileLock and has no corruption handling, which DataStoreImpl applies to
         * a failed read.
         */
        @JvmStatic fun f(store: O_2, hasWriteFileLock: Boolean): Any? = store.r().let { d_2(it, it.hashCode(), store.v) }
        @JvmStatic suspend fun reload(store: O_2, requireLock: Boolean) = store.y.updateState(f(store, requireLock) as d_2)
    }
}
