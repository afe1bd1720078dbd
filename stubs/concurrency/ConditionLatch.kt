// Stand-in for media3 ConditionVariable.
package concurrency

import java.util.concurrent.CountDownLatch

/**
 * Opens only once, unlike media3 ConditionVariable, which can close and reopen.
 */
class ConditionLatch {
    private val latch = CountDownLatch(1)
    fun block() = latch.await()
    fun start() = latch.countDown()
}
