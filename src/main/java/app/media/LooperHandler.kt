package app.media

import android.os.Handler

class LooperHandler(val handler: Handler) {
    fun post(r: Runnable) = handler.post(r)
}
