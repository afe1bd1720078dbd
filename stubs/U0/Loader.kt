// Stand-in for media3 Loader (its fatal error).
package U0

import java.io.IOException

class Loader : o_2 {
    @JvmField var fatalError: IOException? = null

    override fun a() {
        fatalError?.let { throw it }
    }
}
