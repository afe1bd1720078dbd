// Stand-in for Flutter FlutterPlugin and its binding.
package io.flutter.embedding.engine.plugins

import android.content.Context

interface FlutterPlugin {
    class FlutterPluginBinding(val applicationContext: Context, val binaryMessenger: o6.f_2)

    fun onAttachedToEngine(binding: FlutterPluginBinding)
    fun onDetachedFromEngine(binding: FlutterPluginBinding)
}
