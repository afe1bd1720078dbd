// Stand-in for androidx.activity ActivityResultCallback.
package g

interface b_2 {
    fun d(result: Any?)
}
