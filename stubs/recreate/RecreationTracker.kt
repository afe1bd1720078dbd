// Stand-in for AppCompat ActivityRecreator.LifecycleCheckCallbacks.
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RecreationTracker(@JvmField var current: Any?) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    /**
     * Empty here, while AppCompat records that the tracked activity has started, which its pause
     * check later reads.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        if (current === activity) current = null
    }
}
