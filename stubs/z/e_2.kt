// Stand-in for androidx ContextCompat/ActivityCompat permission helpers.
package z

import android.app.Activity
import android.content.Context

object e_2 {
    @JvmStatic fun a(context: Context, permission: String) = context.checkSelfPermission(permission)
    /**
     * Goes straight to the platform call; ActivityCompat also rejects empty permission names.
     */
    @JvmStatic fun h(activity: Activity, permissions: Array<String>, requestCode: Int) = activity.requestPermissions(permissions, requestCode)
}
