// Stand-in for media3 DashMediaSource (manifest loader and fatal error).
package D0

import java.io.IOException

class i_2 {
    @JvmField val R = U0.Loader()
    @JvmField var T: IOException? = null
}
