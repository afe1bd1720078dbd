/*
 * Checks the media sources. ByteArrayDataSource reads from a position into a buffer offset,
 * clipping at the end and returning -1 past it. BytesSource and UrlSource each configure a
 * MediaPlayer, and only UrlSource can be attached to a SoundPool-backed Player.
 */
package app.media

import android.media.MediaPlayer
import android.media.SoundPool
import app.player.Player
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.INITIALIZED
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SmallMediaSourceTest {
    @Test fun sources() {
        val d = ByteArrayDataSource(ByteArray(10) { (it + 1).toByte() })
        val buf = ByteArray(5)
        // Reading 5 bytes from position 8 of a 10-byte array returns only the 2 that remain, 9 and
        // 10.
        assertEquals(2, d.readAt(8, buf, 0, 5)); assertArrayEquals(byteArrayOf(9, 10), buf.copyOf(2))
        assertEquals(-1, d.readAt(10, buf, 0, 5))
        // The destination offset is honoured: 3 bytes from position 0 land in buf[1] to buf[3].
        assertEquals(3, d.readAt(0, buf, 1, 3)); assertArrayEquals(byteArrayOf(1, 2, 3), buf.copyOfRange(1, 4))
        val b = BytesSource(byteArrayOf(1))
        // Robolectric's MediaPlayer shadow needs media info registered for each data source before
        // that source can be set.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(b.dataSource), ShadowMediaPlayer.MediaInfo())
        val mp = MediaPlayer(); b.configure(mp); assertEquals(INITIALIZED, shadowOf(mp).state)
        val player = Player(SoundPool.Builder().build())
        // BytesSource refuses to attach to a Player and throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { b.attach(player) }
        val u = UrlSource("/a.mp3", true)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(u.url), ShadowMediaPlayer.MediaInfo())
        val mp2 = MediaPlayer(); u.configure(mp2); assertEquals(DataSource.toDataSource(u.url), shadowOf(mp2).dataSource)
        // attach makes the source the player's current one and loads it, so a sound id is
        // assigned.
        u.attach(player); assertSame(u, player.current); assertNotNull(player.soundId)
    }
}
