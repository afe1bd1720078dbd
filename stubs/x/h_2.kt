// Stand-in for androidx.concurrent-futures AbstractResolvableFuture.
package x

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class h_2 : Future<Any?> {
    @Volatile @JvmField var v: Any? = null
    private val done = CountDownLatch(1)

    /**
     * Cancelling never succeeds here; AbstractResolvableFuture can be cancelled, after which get
     * throws CancellationException.
     */
    override fun cancel(mayInterrupt: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = v != null
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): Any? = done.await().let { value() }
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): Any? =
        if (done.await(timeout, unit)) value() else throw TimeoutException()

    private fun value() = v.let { if (it is c_2) throw ExecutionException(it.a) else it }

    class G {
        fun g(future: h_2, expect: Any?, update: Any?) = U.compareAndSet(future, expect, update)
    }

    companion object {
        private val U = AtomicReferenceFieldUpdater.newUpdater(h_2::class.java, Any::class.java, "v")
        @JvmField val f = G()
        @JvmStatic fun c(future: h_2) = future.done.countDown()
    }
}
