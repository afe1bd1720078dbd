// Stand-in for Flutter FlutterJNI's loader logging.
package io.flutter.embedding.engine

import android.util.Log

object FlutterJNI {
    @JvmStatic fun a(message: String) = Log.v("FlutterJNI", message)
}
