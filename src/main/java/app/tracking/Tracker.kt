/*
 * Holds the activity through a weak reference, so this tracker does not keep it reachable.
 */
package app.tracking

import android.app.Activity
import java.lang.ref.WeakReference

class Tracker(activity: Activity?) {
    val activityRef = WeakReference(activity)
}
