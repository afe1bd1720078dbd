// Stand-in for androidx.loader AsyncTaskLoader.LoadTask.
package loader

import android.os.Handler
import android.os.Looper
import app.adapter.LiveDataStore
import app.auth.dispatch.MultiTaskRunnable
import java.util.concurrent.atomic.AtomicBoolean

class ObserverWrapper(@JvmField val store: LiveDataStore) {
    @JvmField val cancelled = AtomicBoolean()
    @JvmField var status = 1

    fun finish(result: Any?) = Handler(Looper.getMainLooper()).post(MultiTaskRunnable(14, result, this))
}
