// Stand-in for androidx ResourcesCompat.FontCallback delivery (async font request).
package font

import android.graphics.Typeface
import android.os.Handler
import app.auth.dispatch.MultiTaskRunnable

class TypefaceRequest(@JvmField val callback: Any?) {
    fun onTypefaceRetrieved(typeface: Typeface, handler: Handler) = handler.post(MultiTaskRunnable(5, this, typeface))
}
