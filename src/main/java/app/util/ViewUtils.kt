/*
 * Returns the root of an activity's window decor view, or null when any step along the way is
 * null.
 */
package app.util

import android.app.Activity

object ViewUtils {
    fun getRootView(a: Activity?) = a?.window?.decorView?.rootView
}
