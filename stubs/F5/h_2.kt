// Stand-in for flutter_secure_storage FlutterSecureStorageConfig.
package F5

class h_2(@JvmField val a: String, @JvmField val c: String = "", @JvmField val d: Boolean = false, private val keyStorage: String = "FlutterSecureKeyStorage") {
    fun b() = keyStorage
}
