// Stand-in for flutter_secure_storage StorageCipherFactory.
package F5

import android.content.Context
import app.plugins.core.PluginCallHandler
import javax.crypto.Cipher

class StorageCipherFactory(config: A0.H_2, @JvmField val a: String, @JvmField val b: String, private val options: h_2) {
    private val savedKey = config.a.getString("FlutterSecureSAlgorithmKey", a)!!
    private val savedStorage = config.a.getString("FlutterSecureSAlgorithmStorage", b)!!

    fun c() = savedKey != a || savedStorage != b

    /**
     * Builds one cipher type regardless of the algorithm names.
     */
    fun g(context: Context, cipher: Cipher?): G5.e_2 = PluginCallHandler(context, cipher, options)

    fun j(context: Context) = KeyCipher(context, savedKey)
}
