// Stand-in for record's RecorderWrapper: the active recorder of one id and its state and stream channels.
package K5

import android.content.Context
import android.media.AudioManager
import io.flutter.plugin.common.EventChannel

class e_2(private val context: Context, recorderId: String, messenger: o6.f_2) {
    private val state = g_2()
    private val stream = g_2()
    var b: EventChannel? = EventChannel(messenger, "com.llfbandit.record/events/$recorderId").apply { a(state) }
    var d: EventChannel? = EventChannel(messenger, "com.llfbandit.record/eventsRecord/$recorderId").apply { a(stream) }
    var g: d_2? = null
    val h get() = this

    fun D() = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).run { if (isBluetoothScoOn) stopBluetoothSco() }

    fun c(config: B3.b_2, result: n6.j_2) = try {
        g?.dispose()
        g = d_2(config, state, stream).apply { start() }
        result.success(null)
    } catch (e: Exception) {
        g = null
        result.error("record", e.message, e.cause)
    }
}
