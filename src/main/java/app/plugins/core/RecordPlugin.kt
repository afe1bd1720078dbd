/*
 * Flutter plugin that serves the record method channel. Engine attach creates a PluginCallHandler
 * and registers it on the channel. Engine detach unregisters it and disposes each recorder the
 * handler holds. Activity attach stores the activity in the shared permissions object and
 * registers that object for permission results; activity detach undoes both.
 */
package app.plugins.core

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap

class RecordPlugin : FlutterPlugin, ActivityAware {
    val permissions = L5.a_2()
    private var channel: MethodChannel? = null
    private var handler: PluginCallHandler? = null
    private var activityBinding: ActivityPluginBinding? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        handler = PluginCallHandler(permissions, binding.binaryMessenger, binding.applicationContext)
        channel = MethodChannel(binding.binaryMessenger, "com.llfbandit.record/messages").apply {
            setMethodCallHandler(handler)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The handler is unregistered first, so no new calls reach it while its recorders are
        // being disposed.
        channel?.setMethodCallHandler(null)
        channel = null
        // ConcurrentHashMap iterators are weakly consistent, so disposal can change the map during
        // this loop without throwing.
        handler?.let { h ->
            for ((id, recorder) in h.quaternary as ConcurrentHashMap<String, K5.e_2>) h.disposeRecorder(recorder, id, null)
        }
        handler = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityBinding = binding
        permissions.b = binding.activity
        binding.addRequestPermissionsResultListener(permissions)
    }

    /**
     * Config-change reattach and detach reuse the full attach and detach paths. The listener is
     * therefore removed before it is added again and is never registered twice.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onDetachedFromActivity() {
        activityBinding?.removeRequestPermissionsResultListener(permissions)
        activityBinding = null
        permissions.b = null
    }
}
