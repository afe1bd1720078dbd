// Stand-in for flutter_secure_storage SecurePreferencesCallback.
package F5

interface l_2 {
    fun onSuccess(result: Any?)
    fun n(e: Exception)
}
