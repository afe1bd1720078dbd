/*
 * Covers flow collection through ValueConsumer and two CallbackAdapter collectors: one built with
 * 1 over an O_2 source, and one built with 2 that stores the first value in a Ref and then aborts
 * the collection.
 */
package app.coroutine

import app.abort.AbortException
import app.callback.ValueConsumer
import b0.O_2
import b0.Z
import b0.d_2
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test

class SmallCallbackAdapterTest {
    @Test fun collecting() = runBlocking {
        val seen = mutableListOf<Int>()
        flowOf(1, 2, 3).collectAction(ValueConsumer { seen.add(it) })
        assertEquals(listOf(1, 2, 3), seen)
        var reads = 0; var data = "a"
        val s = O_2({ reads++; data }, {})
        val r = CallbackAdapter(s, 1)
        r.emit(null); data = "b"; s.v++; r.emit(null)
        assertEquals("b", (s.y.getState() as d_2).b)
        // The first two emits read once each; after a Z state is set, the third emit reads
        // nothing, so reads ends at 2.
        s.y.updateState(Z(Exception())); r.emit(null); assertEquals(2, reads)
        val ref = Ref.ObjectRef<Any?>()
        val first = CallbackAdapter(ref, 2)
        // The adapter stores the first value and throws AbortException naming itself as owner, so
        // 8 is never collected.
        try { flowOf(7, 8).collect(first); fail() } catch (e: AbortException) { assertSame(first, e.owner) }
        assertEquals(7, ref.element)
    }
}
