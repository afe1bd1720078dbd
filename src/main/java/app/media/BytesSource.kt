/*
 * Plays a byte array by wrapping it once in a ByteArrayDataSource and giving that to MediaPlayer,
 * while attach always throws IllegalStateException through error().
 */
package app.media

import android.media.MediaPlayer
import app.player.Player

class BytesSource(bytes: ByteArray) : MediaSource {

    val dataSource = ByteArrayDataSource(bytes)

    override fun attach(player: Player) { error("Bytes sources are not supported on LOW_LATENCY mode yet.") }

    override fun configure(mediaPlayer: MediaPlayer) { mediaPlayer.setDataSource(dataSource) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BytesSource) return false
        // ByteArrayDataSource keeps identity equality, so this holds only when both share one data
        // source instance.
        return dataSource == other.dataSource
    }

    override fun hashCode(): Int = dataSource.hashCode()

    override fun toString(): String = "BytesSource(dataSource=$dataSource)"
}
