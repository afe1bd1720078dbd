// Stand-in for kotlinx StateFlowImpl.
package e7

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class q_2(initial: Any?) {
    @Volatile @JvmField var v: Any? = initial ?: f7.k.a

    /**
     * No sequence bump or collector wake-up happens here, unlike kotlinx StateFlowImpl.
     */
    fun a(expected: Any?, new: Any?): Boolean = synchronized(this) {
        if (v != (expected ?: f7.k.a)) return false
        v = new ?: f7.k.a
        true
    }

    companion object {
        @JvmField val e: AtomicReferenceFieldUpdater<q_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(q_2::class.java, Any::class.java, "v")
    }
}
