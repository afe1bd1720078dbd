// Stand-in for the media3 OnRoutingChangedListenerApi24 routing callback.
package C0

import android.media.AudioRouting
import app.plugins.core.PluginCallHandler

class A_2(private val owner: PluginCallHandler) : AudioRouting.OnRoutingChangedListener {
    override fun onRoutingChanged(router: AudioRouting) {
        if (owner.quaternary == null) return
        router.routedDevice?.let { (owner.secondary as F_2).a(it) }
    }
}
