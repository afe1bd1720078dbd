// Stand-in for media3 AudioCapabilitiesReceiver.
package C0

import android.content.Context
import android.media.AudioDeviceInfo

class g_2(@JvmField val a: Context, @JvmField val i: Any?, private val listener: (d_2) -> Unit) {
    @JvmField var h: AudioDeviceInfo? = null
    private var j: d_2? = null

    fun a(caps: d_2) {
        val old = j
        if (old != null && old.b == caps.b && old.a contentEquals caps.a) return
        j = caps
        listener(caps)
    }
}
