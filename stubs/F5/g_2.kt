// Stand-in for flutter_secure_storage FlutterSecureStorage.
package F5

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class g_2(@JvmField val a: h_2, @JvmField val b: Context, @JvmField val e: StorageCipherFactory) {
    @JvmField var d: G5.e_2? = null

    fun d(config: A0.H_2, callback: l_2) {
        b.getSharedPreferences(a.a, 0).edit().clear().apply()
        d?.e(b)
        callback.onSuccess(null)
    }

    fun z(config: A0.H_2) {
        config.a.edit().putString("FlutterSecureSAlgorithmKey", e.a).putString("FlutterSecureSAlgorithmStorage", e.b).apply()
    }

    companion object {
        @JvmStatic
        fun e(data: Map<*, *>, preferences: SharedPreferences, cipher: G5.e_2) {
            val editor = preferences.edit()
            for ((key, value) in data) {
                editor.putString(key as String, Base64.encodeToString(cipher.b(value.toString().toByteArray()), 0))
            }
            editor.commit()
        }

        @JvmStatic fun y(config: A0.H_2) { config.a.edit().putBoolean("ENCRYPTED_PREFERENCES_MIGRATED", true).apply() }
    }
}
