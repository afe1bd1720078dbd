// Stand-in for media3 HandlerWrapper.
package media

import android.os.Handler

class Dispatcher(val handler: Handler) {
    fun post(r: Runnable): Boolean = handler.post(r)
}
