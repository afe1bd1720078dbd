/*
 * Wraps a view's existing click listener, at most once per view. Each click runs the old listener
 * first and then records the activity name and the view's text.
 */
package app.tracking

import android.view.View
import java.util.WeakHashMap

object ViewListener {
    val attached = WeakHashMap<View, String>()
    val clicks = mutableListOf<String>()

    fun attach(view: View, root: View, activityName: String) {
        // A non-null previous value means the view is already wrapped. Weak keys let tracked views
        // still be garbage collected.
        if (attached.put(view, activityName) != null) return
        // Reflection reads the listener already set, because View offers no public getter for it.
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val old = info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(info) as View.OnClickListener?
        view.setOnClickListener { old?.onClick(it); clicks += "$activityName:${ViewScanner.getText(it)}" }
    }
}
