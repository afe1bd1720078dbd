/*
 * Static wrappers that call newer Android framework APIs directly, with no version checks:
 * back-invoked dispatcher lookup, callback registration and removal, typed Parcelable reads from a
 * Bundle, and two AccessibilityNodeInfo getters. Callers must reach them only on API levels that
 * have these calls.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object BackNavigationCompat {
    @JvmStatic
    fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    /**
     * Registers at priority 0, the default, and the untyped arguments are cast, so they throw
     * ClassCastException if they are other types.
     */
    @JvmStatic
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(0, callback as OnBackInvokedCallback)
    }

    @JvmStatic
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }

    @JvmStatic
    fun <T> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? {
        return bundle.getParcelable(key, type)
    }

    /**
     * The key comes before the bundle here, the reverse of getParcelableCompat.
     */
    @JvmStatic
    fun getParcelableArrayListCompat(key: String, bundle: Bundle): ArrayList<Bundle>? {
        return bundle.getParcelableArrayList(key, Bundle::class.java)
    }

    @JvmStatic
    fun getUniqueIdCompat(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    @JvmStatic
    fun isTextSelectableCompat(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }
}
