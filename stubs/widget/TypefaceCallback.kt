// Stand-in for AppCompatTextHelper's typeface-applying callback.
package widget

import android.graphics.Typeface

fun interface TypefaceCallback {
    fun applyTypeface(typeface: Typeface)
}
