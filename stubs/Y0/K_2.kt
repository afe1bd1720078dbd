// Stand-in for media3 ParsableBitArray.
package Y0

class K_2 {
    private var data = ByteArray(0)
    private var bit = 0
    private var limit = 0

    fun o(buffer: w0.q_2) {
        data = buffer.a
        limit = buffer.c * 8
        bit = buffer.b * 8
    }

    fun b() = limit - bit

    /**
     * Reads past limit unchecked, unlike media3's assertion.
     */
    fun g(count: Int): Int {
        var value = 0
        repeat(count) {
            value = (value shl 1) or ((data[bit shr 3].toInt() shr (7 - (bit and 7))) and 1)
            bit++
        }
        return value
    }

    fun c() { bit = (bit + 7) and 7.inv() }
}
