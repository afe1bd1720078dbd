package app.ui

import android.os.Looper
import app.result.MethodResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @Test fun everyModeRepliesOnMain() {
        for (mode in 0..2) {
            val log = mutableListOf<String>()
            fun rec(s: String) { log += if (Looper.myLooper() == Looper.getMainLooper()) s else "off-main $s" }
            val channel = object : MethodResult {
                override fun success(result: Any?) = rec("success $result")
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = rec("error $errorCode $errorMessage $errorDetails")
                override fun notImplemented() = rec("notImplemented")
            }
            val d = CallbackDispatcher(channel, mode)
            Thread { d.success(42); d.error("E", "m", mapOf("k" to 1)); d.notImplemented() }.apply { start(); join() }
            assertEquals(emptyList<String>(), log)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("mode $mode", listOf("success 42", "error E m {k=1}", "notImplemented"), log)
        }
    }
}
