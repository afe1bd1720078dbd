/*
 * Serves a fixed in-memory byte array to MediaPlayer, copying requested ranges and returning -1
 * once the position reaches the end.
 */
package app.media

import android.media.MediaDataSource

class ByteArrayDataSource(val data: ByteArray) : MediaDataSource() {
    @Synchronized
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        val res: Int
        if (position >= this.data.size) return -1
        // Clamp the read so it stops at the end of the array
        if (position + size > this.data.size) {
            // For example, a 10-byte array read at position 8 with size 5 gives 5 - (13 - 10) = 2
            // bytes.
            res = size - ((position + size.toLong()) - this.data.size.toLong()).toInt()
        } else {
            res = size
        }
        System.arraycopy(this.data, position.toInt(), buffer, offset, res)
        return res
    }

    @Synchronized
    override fun getSize(): Long = this.data.size.toLong()

    @Synchronized
    override fun close() {}
}
