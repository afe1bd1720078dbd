// Stand-in for Flutter record_android BluetoothReceiver.
package N5

import android.media.AudioDeviceInfo
import android.media.AudioManager

class a_2(@JvmField val c: AudioManager) {
    @JvmField val e: MutableSet<AudioDeviceInfo> = HashSet()
}
