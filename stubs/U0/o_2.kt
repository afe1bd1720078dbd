// Stand-in for media3 LoaderErrorThrower.
package U0

import java.io.IOException

interface o_2 {
    @Throws(IOException::class)
    fun a()
}
