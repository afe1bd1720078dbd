/*
 * Checks that JalriNia keeps the credentials passed to init and how EventSender treats status
 * codes. Statuses 200, 400 and null leave nothing queued. Each 503 queues the event and counts an
 * attempt, and a following 429 after five attempts clears both.
 */
package app.jalrinia

import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalriNiaTest {
    @Test fun failedEventsAreRetriedAtMostFiveTimes() {
        JalriNia.init("ds", "https://x", "k")
        assertEquals(JalriNiaCredentials("ds", "https://x", "k"), JalriNia.currentCredentials)
        // A direct executor runs each send synchronously, so the counts can be read right after
        // the call.
        sdk.SdkCore.exec = Executor { it.run() }
        val ev = mutableListOf<Map<String?, Any?>?>(mapOf("e" to 1))
        val send = EventSender(ev)
        for (s in listOf(200, 400, null)) send("body", s)
        assertEquals(0, JalriNia.transformedEvents.size)
        repeat(5) { send("body", 503) }
        assertEquals(5, JalriNia.transformedEvents.size)
        assertEquals(5, JalriNia.attempts)
        send("body", 429)
        assertEquals(0, JalriNia.transformedEvents.size + JalriNia.attempts)
    }
}
