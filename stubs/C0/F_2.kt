// Stand-in for media3 AudioOutput capability-change listener.
package C0

import android.media.AudioDeviceInfo

fun interface F_2 {
    fun a(routedDevice: AudioDeviceInfo)
}
