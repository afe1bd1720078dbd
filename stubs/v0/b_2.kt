// Stand-in for media3 Cue.
package v0

import android.graphics.Bitmap
import android.text.Layout

class b_2(
    @JvmField val a: CharSequence?, @JvmField val b: Layout.Alignment?, @JvmField val c: Layout.Alignment?, @JvmField val d: Bitmap?,
    @JvmField val e: Float, @JvmField val f: Int, @JvmField val g: Int, @JvmField val h: Float, @JvmField val i: Int,
    @JvmField val j: Int, @JvmField val k: Float, @JvmField val l: Float, @JvmField val m: Float, @JvmField val n: Boolean,
    @JvmField val o: Int, @JvmField val p: Int, @JvmField val q: Float, @JvmField val r: Int,
)
