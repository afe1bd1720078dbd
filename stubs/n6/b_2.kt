// Stand-in for a media3 logging helper (Log.w of a prefixed value).
package n6

import android.util.Log

object b_2 {
    @JvmStatic fun q(value: Int, prefix: String, tag: String) { Log.w(tag, prefix + value) }
}
