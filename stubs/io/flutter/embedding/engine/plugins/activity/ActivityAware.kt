// Stand-in for Flutter's ActivityAware and ActivityPluginBinding: the host hands its activity and permission results to plugins.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity
import io.flutter.plugin.common.PluginRegistry

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)
    fun onDetachedFromActivityForConfigChanges()
    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)
    fun onDetachedFromActivity()
}

class ActivityPluginBinding(val activity: Activity) {
    /**
     * A list keeps duplicate adds and calls each one, where Flutter keeps a set.
     */
    private val listeners = ArrayList<PluginRegistry.RequestPermissionsResultListener>()

    fun addRequestPermissionsResultListener(listener: PluginRegistry.RequestPermissionsResultListener) = listeners.add(listener)
    fun removeRequestPermissionsResultListener(listener: PluginRegistry.RequestPermissionsResultListener) = listeners.remove(listener)

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        listeners.toList().map { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }.contains(true)
}
