// Stand-in for flutter_secure_storage StorageCipher.
package G5

import android.content.Context

interface e_2 {
    fun b(input: ByteArray): ByteArray
    fun d(input: ByteArray): ByteArray
    fun e(context: Context)
}
