// Example: plays the Flutter engine's and host activity's part for the record plugin under Robolectric and prints each reply.
import android.app.Activity
import app.plugins.core.RecordPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The plugin is attached to the engine first, which creates its call handler and registers it on
 * the channel. It is then attached to a fully set-up Robolectric activity, which registers its
 * permission-result listener.
 */
@RunWith(RobolectricTestRunner::class)
class RecordExample {
    @Test
    fun run() {
        // This one messenger object is used by both the plugin's engine binding and the test's own
        // channel below.
        val messenger = o6.f_2()
        val app = RuntimeEnvironment.getApplication()
        RecordPlugin().apply {
            onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, messenger))
            onAttachedToActivity(ActivityPluginBinding(Robolectric.buildActivity(Activity::class.java).setup().get()))
        }
        // The record-audio permission is granted in Robolectric's shadow application before any
        // call is sent, so the calls below run with it granted.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        // This name must match the one RecordPlugin registers its handler under.
        val channel = MethodChannel(messenger, "com.llfbandit.record/messages")
        val id = mapOf("recorderId" to "example")
        // The calls run in list order, all under recorderId example, except the final isRecording.
        // That call comes after dispose and passes no id at all.
        for ((method, args) in listOf(
            "create" to id, "isEncoderSupported" to id + ("encoder" to "wav"), "isEncoderSupported" to id + ("encoder" to "mp3"),
            "listInputDevices" to id, "hasPermission" to id, "isRecording" to id, "dispose" to id, "isRecording" to emptyMap<String, Any>()
        )) channel.invokeMethod(method, args, object : o6.p_2 {
            // Each callback prints the method and its arguments, so every reply can be matched to
            // the call that caused it.
            override fun success(result: Any?) = println("$method $args -> $result")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = println("$method $args -> error $errorCode: $errorMessage")
            override fun notImplemented() = println("$method $args -> not implemented")
        })
    }
}
