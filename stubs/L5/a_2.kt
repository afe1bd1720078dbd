// Stand-in for record's PermissionManager.
package L5

import android.app.Activity

class a_2 {
    var a: K5.a_2? = null
    var b: Activity? = null

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray): Boolean {
        if (requestCode != 1001) return false
        a?.a(grantResults.isNotEmpty() && grantResults[0] == 0)
        a = null
        return true
    }
}
