// Stand-in for flutter_secure_storage's migration backup helper.
package U3

import android.content.SharedPreferences

object d_2 {
    @JvmStatic
    fun e(data: SharedPreferences, keys: SharedPreferences, config: A0.H_2, prefix: String) {
        for (prefs in listOf(data, keys)) {
            val editor = prefs.edit()
            prefs.all.keys.filter { it.startsWith(prefix + "_BACKUP") }.forEach { editor.remove(it) }
            editor.commit()
        }
        config.a.edit().remove("MIGRATION_BACKUP_STATUS").apply()
    }
}
