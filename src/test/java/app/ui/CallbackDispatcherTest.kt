/*
 * Checks that CallbackDispatcher in each of its three modes sends success, error and
 * notImplemented from a worker thread to the main looper, and that DialogClickListener cancels a
 * signal or starts a sheet request depending on its mode.
 */
package app.ui

import android.app.*
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.*
import android.view.ViewGroup
import android.widget.TextView
import app.sheet.SheetFragment
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @Test fun everyModeRepliesOnMain() {
        for (mode in 0..2) {
            val log = mutableListOf<String>()
            fun rec(s: String) { log += if (Looper.myLooper() == Looper.getMainLooper()) s else "off-main $s" }
            val messenger = o6.f_2()
            MethodChannel(messenger, "c").setMethodCallHandler { _, result ->
                val d = CallbackDispatcher(result, mode)
                // The replies come from a background thread and the thread is joined before the
                // handler returns.
                Thread { d.success(42); d.error("E", "m", mapOf("k" to 1)); d.notImplemented() }.apply { start(); join() }
            }
            MethodChannel(messenger, "c").invokeMethod("m", null, object : o6.p_2 {
                override fun success(result: Any?) = rec("success $result")
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = rec("error $errorCode $errorMessage $errorDetails")
                override fun notImplemented() = rec("notImplemented")
            })
            // Nothing may arrive before the main looper runs, which shows that the replies are
            // posted, not delivered directly.
            assertEquals(emptyList<String>(), log)
            shadowOf(Looper.getMainLooper()).idle()
            // Every reply must arrive on the main looper, in the order sent, with its arguments
            // intact.
            assertEquals("mode $mode", listOf("success 42", "error E m {k=1}", "notImplemented"), log)
        }
    }

    @Test fun dialogClicks() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dlg = Dialog(act)
        var n = 0
        // Modes 0 and 1 must both cancel their signal, so the count reaches 2.
        for (k in 0..1) DialogClickListener(CancellationSignal().apply { setOnCancelListener { n++ } }, k).onClick(dlg, BUTTON_POSITIVE)
        assertEquals(2, n)
        val sheet = SheetFragment(act).apply { dialog = dlg; state = "req" }
        // Mode 2 must put the code-entry prompt into the dialog and start the sheet's request with
        // its state.
        DialogClickListener(sheet, 2).onClick(dlg, BUTTON_POSITIVE)
        val root = dlg.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        assertEquals("Enter the code at facebook.com/device", (root.getChildAt(0) as TextView).text)
        assertEquals("req", sheet.started)
        // A sheet with no state must not start anything.
        SheetFragment(act).let { DialogClickListener(it, 2).onClick(dlg, BUTTON_POSITIVE); assertNull(it.started) }
    }
}
