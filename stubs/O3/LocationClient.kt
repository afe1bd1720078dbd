// Stand-in for the play-services-location client; no location service on the device, so an unregister always completes.
package O3

import com.google.android.gms.tasks.Tasks

class LocationClient : a_2 {
    override fun b(listenerKey: Any?, methodKey: Int) = Tasks.forResult(true)
}
