// Stand-in for a flatbuffers Table (emoji2 MetadataList / MetadataItem).
package h0

import java.nio.ByteBuffer
import java.nio.ByteOrder

class b_2(@JvmField val d: ByteBuffer, @JvmField val a: Int) {
    fun a(vtableOffset: Int): Int {
        val vtable = a - d.getInt(a)
        return if (vtableOffset < d.getShort(vtable)) d.getShort(vtable + vtableOffset).toInt() else 0
    }

    fun e(vtableOffset: Int): Int {
        val at = a(vtableOffset) + a
        return at + d.getInt(at) + 4
    }

    companion object {
        @JvmStatic
        fun b(buffer: ByteBuffer): b_2 {
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            return b_2(buffer, buffer.getInt(buffer.position()) + buffer.position())
        }
    }
}
