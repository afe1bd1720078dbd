// Stand-in for the pigeon reply decoder of MapsCallbackApi.getTileOverlayTile.
package reply

import app.channel.ChannelError
import app.jalrinia.ResultHandler
import callback.PigeonResult

class ReplyHandler(kind: Int, val callback: PigeonResult, val channelName: String) : ResultHandler {
    override fun handleResult(p2: Any?) = when {
        p2 !is List<*> -> callback.error(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""))
        p2.size > 1 -> callback.error(ChannelError(p2[0] as String, p2[1] as String?, p2[2]))
        p2[0] == null -> callback.error(ChannelError("null-error", "Flutter api returned null value for non-null return value.", ""))
        else -> callback.success(p2[0])
    }
}
