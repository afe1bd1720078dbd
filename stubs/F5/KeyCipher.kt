// Stand-in for a flutter_secure_storage KeyCipher whose key sits in the (prefs-backed) key store.
package F5

import android.content.Context

class KeyCipher(private val context: Context, private val alias: String) {
    fun u() { context.getSharedPreferences("FlutterSecureKeyStore", 0).edit().remove(alias).apply() }
}
