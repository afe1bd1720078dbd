/*
 * Checks BackNavigationCompat's wrappers against a Robolectric activity: registering and
 * unregistering a back callback on the activity's dispatcher, reading a parcelable and a
 * parcelable list out of a Bundle, and reading an accessibility node's unique id and
 * text-selectable flag.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class SmallBackNavigationCompatTest {
    @Test fun backAndReads() {
        // Back-invoked callbacks are enabled before the activity is built, so the window has a
        // dispatcher that records them.
        ShadowApplication.setEnableOnBackInvokedCallback(true)
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val d = BackNavigationCompat.getBackDispatcher(a)
        val w = a.window.decorView.viewRootImpl.onBackInvokedDispatcher
        val cb = OnBackInvokedCallback {}
        // The dispatcher wrapper gives the window's dispatcher, so a registered callback becomes
        // its top callback.
        BackNavigationCompat.registerBackCallback(d, cb); assertSame(cb, w.topCallback)
        // After unregistering, the callback is no longer on top.
        BackNavigationCompat.unregisterBackCallback(d, cb); assertNotSame(cb, w.topCallback)
        val inner = Bundle(); val b = Bundle()
        b.putParcelable("k", inner); b.putParcelableArrayList("l", arrayListOf(inner))
        assertSame(inner, BackNavigationCompat.getParcelableCompat(b, "k", Bundle::class.java))
        assertEquals(listOf(inner), BackNavigationCompat.getParcelableArrayListCompat("l", b))
        val info = AccessibilityNodeInfo()
        info.uniqueId = "u"; info.isTextSelectable = true
        assertEquals("u", BackNavigationCompat.getUniqueIdCompat(info))
        assertTrue(BackNavigationCompat.isTextSelectableCompat(info))
    }
}
