// Stand-in for media3 NetworkTypeObserver.Api31.DisplayInfoCallback.
package media

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

class TelephonyListener(val m: NetworkMonitor) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) =
        m.report(if (info.overrideNetworkType in intArrayOf(2, 3, 5)) 10 else 5)
}
