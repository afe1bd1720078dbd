// Stand-in for firebase-auth SMS retriever helper (auto-retrieval timeout).
package com.google.android.gms.internal.firebase_auth_api

import android.os.Handler
import app.auth.dispatch.MultiTaskRunnable

class M_2 {
    @JvmField val c: MutableMap<String, O_2> = HashMap()

    fun scheduleTimeout(key: String, handler: Handler, delayMs: Long) = handler.postDelayed(MultiTaskRunnable(12, this, key), delayMs)

    fun g(key: String) {
        val entry = c[key] ?: return
        entry.callbacks.forEach { it.onToken(entry.verificationId) }
    }

    fun f(key: String) {
        c.remove(key)
    }
}
