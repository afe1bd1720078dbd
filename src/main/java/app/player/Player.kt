/*
 * Keeps at most one SoundPool sound loaded, matching current.
 */
package app.player

import android.media.SoundPool
import app.media.UrlSource

class Player(private val pool: SoundPool) {
    var current: UrlSource? = null
    var soundId: Int? = null

    fun setSource(source: UrlSource) {
        current = source
        // The previous sound is unloaded before the new one loads, so switching sources never
        // holds two sounds.
        soundId?.let { pool.unload(it) }
        soundId = pool.load(source.url.removePrefix("file://"), 1)
    }

    fun release() {
        soundId?.let { pool.unload(it) }
        soundId = null
        current = null
    }
}
