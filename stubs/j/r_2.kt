// Stand-in for Flutter MouseCursorPlugin.
package j

import android.view.PointerIcon
import android.view.View

open class r_2(@JvmField val a: View) {
    open fun k(kind: String?) {
        // Flutter maps many more kinds, such as alias and cell.
        val type = when (kind) {
            "click" -> PointerIcon.TYPE_HAND
            "text" -> PointerIcon.TYPE_TEXT
            "none" -> PointerIcon.TYPE_NULL
            "grab" -> PointerIcon.TYPE_GRAB
            "grabbing" -> PointerIcon.TYPE_GRABBING
            "precise" -> PointerIcon.TYPE_CROSSHAIR
            "wait" -> PointerIcon.TYPE_WAIT
            "forbidden" -> PointerIcon.TYPE_NO_DROP
            else -> PointerIcon.TYPE_ARROW
        }
        a.pointerIcon = PointerIcon.getSystemIcon(a.context, type)
    }
}
