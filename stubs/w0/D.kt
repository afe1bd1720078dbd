// Stand-in for media3 Util.
package w0

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.zip.DataFormatException
import java.util.zip.Inflater

object D {
    @JvmField val a = Build.VERSION.SDK_INT

    @JvmStatic
    fun L(input: q_2, output: q_2, inflater: Inflater): Boolean {
        // The header byte check sits here; media3 leaves it to callers, and its inflate accepts a
        // null Inflater.
        if (input.a() <= 0 || (input.a[input.b].toInt() and 0xFF) != 0x78) return false
        var out = if (output.a.size < input.a()) ByteArray(2 * input.a()) else output.a
        inflater.setInput(input.a, input.b, input.a())
        try {
            var size = 0
            while (true) {
                size += inflater.inflate(out, size, out.size - size)
                if (inflater.finished()) {
                    output.K(out, size)
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                if (size == out.size) out = out.copyOf(out.size * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }

    @JvmStatic fun o(callback: Handler.Callback?) = Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)

    @JvmStatic fun m(items: Array<out Any?>, item: Any?) = items.any { it == item }
}
