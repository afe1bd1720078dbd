// Stand-in for media3 NetworkTypeObserver.Receiver.
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import media.NetworkMonitor
import org.apache.tika.parser.external.TaskRunnable

class ConnectivityReceiver(@JvmField val monitor: Any, kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) =
        (monitor as NetworkMonitor).executor.execute(TaskRunnable(18, this, context))
}
