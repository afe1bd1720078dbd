// Stand-in for media3 Cue.
package v0

import android.graphics.Bitmap
import android.text.Layout

/**
 * Keeps only five of its arguments as fields; media3 Cue keeps them all.
 */
class b_2(
    a: CharSequence?, b: Layout.Alignment?, c: Layout.Alignment?, @JvmField val d: Bitmap?, @JvmField val e: Float, f: Int, g: Int,
    @JvmField val h: Float, i: Int, j: Int, k: Float, @JvmField val l: Float, @JvmField val m: Float, n: Boolean, o: Int, p: Int, q: Float, r: Int,
)
