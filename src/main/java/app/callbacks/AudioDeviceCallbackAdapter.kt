/*
 * Tracks audio devices as they are added or removed, and the kind value decides which path runs.
 * For kind 0, target is a g_2: d_2.c is re-run over its a, i and h fields and the result is passed
 * to its a method. For any other kind, the input-source list in N5.a_2.e is kept in step with the
 * platform's device list. On removal, the Bluetooth SCO route is also cleared once that list holds
 * no SCO input and SCO is available off call.
 */
package app.callbacks

import C0.d_2
import C0.g_2

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.os.Build

class AudioDeviceCallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        when (kind) {
            0 -> {
                // Additions never touch h. Only the recomputation runs, so the result reflects the
                // current a, i and h.
                val receiver = target as g_2
                receiver.a(d_2.c(receiver.a, receiver.i, receiver.h))
            }
            else -> {
                val devices = (target as N5.a_2).e
                // Only source devices are kept, leaving out telephony, remote submix and type 28.
                // Removal uses the same filter, so both paths work on the same subset.
                devices.addAll(
                    addedDevices.asIterable().filter { device ->
                        device.isSource &&
                            device.type !in listOf(
                                AudioDeviceInfo.TYPE_TELEPHONY,
                                AudioDeviceInfo.TYPE_REMOTE_SUBMIX,
                                28
                            )
                    }
                )
            }
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        when (kind) {
            0 -> {
                val receiver = target as g_2
                // When w0.D.m reports a match between the removed devices and h, h is set to null
                // first, so the recomputation below no longer uses a device that is gone.
                if (w0.D.m(removedDevices, receiver.h)) {
                    receiver.h = null
                }
                receiver.a(d_2.c(receiver.a, receiver.i, receiver.h))
            }
            else -> {
                val owner = target as N5.a_2
                val audioManager = owner.c
                val devices = owner.e
                // The filter matches the one used on addition, so only entries that could have
                // been added are removed.
                devices.removeAll(
                    removedDevices.asIterable().filter { device ->
                        device.isSource &&
                            device.type !in listOf(
                                AudioDeviceInfo.TYPE_TELEPHONY,
                                AudioDeviceInfo.TYPE_REMOTE_SUBMIX,
                                28
                            )
                    }.toSet()
                )

                // Stop the SCO route once no Bluetooth SCO input remains.
                if (
                    (devices.isEmpty() ||
                            devices.any { dev -> dev.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }.not()) &&
                    audioManager.isBluetoothScoAvailableOffCall
                ) {
                    // API 31 and later clear the communication device. Older releases call
                    // stopBluetoothSco only when SCO is currently on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        audioManager.clearCommunicationDevice()
                    } else if (audioManager.isBluetoothScoOn) {
                        audioManager.stopBluetoothSco()
                    }
                }
            }
        }
    }
}
