// Stand-in for FlutterFire FlutterFirebaseMessagingBackgroundService and its background executor.
package io.flutter.plugins.firebase.messaging

import android.content.Intent
import android.util.Log
import java.util.concurrent.CountDownLatch

class FlutterFirebaseMessagingBackgroundService {
    class BackgroundExecutor {
        var channel: o6.f_2? = null
        /**
         * Sends the raw extras, where FlutterFire parses a RemoteMessage and adds the callback
         * handle.
         */
        fun o(intent: Intent, latch: CountDownLatch?) {
            val ch = channel
            val b = intent.extras
            when {
                ch == null -> Log.i("FLTBGExecutor", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.")
                b == null -> Log.e("FLTBGExecutor", "RemoteMessage instance not found in Intent.")
                else -> ch.send("plugins.flutter.io/firebase_messaging_background",
                    mapOf("method" to "MessagingBackground#onMessage", "message" to b.keySet().associateWith { b.get(it) })) { latch?.countDown() }
            }
        }
    }
    companion object { @JvmField val z = BackgroundExecutor() }
}
