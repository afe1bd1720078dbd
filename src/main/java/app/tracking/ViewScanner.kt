/*
 * Walks a view tree to find clickable views and to build readable text for a view.
 */
package app.tracking

import android.view.View
import android.view.ViewGroup
import android.widget.*

object ViewScanner {
    private val skipped = listOf(Switch::class.java, DatePicker::class.java, TimePicker::class.java,
        RadioGroup::class.java, RatingBar::class.java, EditText::class.java, AdapterView::class.java)

    // A view of any skipped type, including subclasses, hides its whole subtree. Any other view
    // adds itself if clickable, then adds its descendants depth-first.
    fun collectViews(root: View): List<View> =
        if (skipped.any { it.isInstance(root) }) emptyList()
        else (if (root.isClickable) listOf(root) else emptyList<View>()) + children(root).flatMap { collectViews(it) }

    // Child texts are joined with spaces and empty ones are dropped. For example, a group holding
    // TextViews "Pay" and "now" gives "Pay now".
    fun getText(v: View): String =
        if (v is TextView) v.text.toString() else children(v).map { getText(it) }.filter { it.isNotEmpty() }.joinToString(" ")

    private fun children(v: View) = (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList()
}
