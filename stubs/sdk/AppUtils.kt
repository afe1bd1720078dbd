// Stand-in for FacebookSdk (application context and executor).
package sdk

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AppUtils {
    @JvmStatic var appContext: Context? = null
    @JvmStatic var exec: Executor = Executors.newCachedThreadPool()
    /**
     * Throws IllegalStateException here, where FacebookSdk throws
     * FacebookSdkNotInitializedException.
     */
    @JvmStatic fun getContext(): Context = checkNotNull(appContext) { "The SDK has not been initialized" }
    @JvmStatic fun getExecutor(): Executor = exec
    @JvmStatic fun a(): Context = getContext()
}
