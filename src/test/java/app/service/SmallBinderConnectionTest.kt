/*
 * Checks that BinderConnection releases its latch both when a service connects and when the
 * binding is null, and that it keeps the binder only in the first case.
 */
package app.service

import android.content.ComponentName
import android.os.Binder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallBinderConnectionTest {
    @Test fun binding() {
        val n = ComponentName("p", "p.S")
        val c = BinderConnection(); val b = Binder()
        c.onServiceConnected(n, b)
        assertEquals(0, c.latch.count); assertSame(b, c.binder)
        val d = BinderConnection(); d.onNullBinding(n)
        // A null binding still counts the latch down, so a waiting caller does not block forever,
        // but it leaves binder null.
        assertEquals(0, d.latch.count); assertNull(d.binder)
    }
}
