/*
 * Plays from a URL string: attach releases the player before setting this as its source, and
 * configure hands the string to MediaPlayer.
 */
package app.media

import android.media.MediaPlayer
import app.player.Player

data class UrlSource(val url: String, val isLocal: Boolean) : MediaSource {
    override fun attach(player: Player) {
        player.release()
        player.setSource(this)
    }

    override fun configure(mediaPlayer: MediaPlayer) { mediaPlayer.setDataSource(url) }
}
