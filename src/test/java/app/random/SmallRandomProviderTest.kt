/*
 * Checks that ContextRandomProvider gives one Random per thread and keeps nextInt and nextBits in
 * range, and that ThreadLocalRandomProvider hands back the JDK thread-local generator.
 */
package app.random

import app.threadlocal.ThreadLocalRandomProvider
import java.util.concurrent.ThreadLocalRandom
import kotlin.concurrent.thread
import org.junit.Assert.*
import org.junit.Test

class SmallRandomProviderTest {
    @Test fun providers() {
        val p = ContextRandomProvider()
        var other: java.util.Random? = null
        // The value is read after join, so it surely comes from the other thread.
        thread { other = p.getRandom() }.join()
        assertSame(p.getRandom(), p.getRandom()); assertNotSame(p.getRandom(), other)
        assertTrue(p.nextInt(5) in 0..4)
        // nextBits(n) must stay in 0 until 2^n, so 3 bits give 0..7 and 0 bits give 0.
        assertTrue(p.nextBits(3) in 0..7); assertEquals(0, p.nextBits(0))
        val t = ThreadLocalRandomProvider()
        assertSame(ThreadLocalRandom.current(), t.getRandom())
        assertTrue(t.nextDouble() in 0.0..1.0)
    }
}
