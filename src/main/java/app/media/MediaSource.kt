/*
 * A source that can be attached to a Player and can configure a MediaPlayer.
 */
package app.media

import android.media.MediaPlayer
import app.player.Player

interface MediaSource {
    fun attach(player: Player)
    fun configure(mediaPlayer: MediaPlayer)
}
