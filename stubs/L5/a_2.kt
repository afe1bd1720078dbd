// Stand-in for record's PermissionManager.
package L5

import android.app.Activity
import io.flutter.plugin.common.PluginRegistry

class a_2 : PluginRegistry.RequestPermissionsResultListener {
    var a: K5.a_2? = null
    var b: Activity? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (requestCode != 1001) return false
        a?.a(grantResults.isNotEmpty() && grantResults[0] == 0)
        a = null
        return true
    }
}
