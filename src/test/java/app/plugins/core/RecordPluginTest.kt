package app.plugins.core

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecordPluginTest {
    @Test
    fun engineCallsReachTheHandlerAndRepliesComeBack() {
        val messenger = o6.f_2()
        RecordPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger))
        val replies = ArrayList<Any?>()
        val result = object : o6.p_2 {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add(errorMessage) }
            override fun notImplemented() { replies.add("-") }
        }
        for ((method, id) in listOf("create" to "r1", "isRecording" to "r1", "isPaused" to "r2", "foo" to "r1", "isRecording" to null))
            MethodChannel(messenger, "com.llfbandit.record/messages").invokeMethod(method, mapOf("recorderId" to id), result)
        assertEquals(listOf(null, false, "Recorder has not yet been created or has already been disposed.", "-",
            "Call missing mandatory parameter recorderId."), replies)
    }
}
