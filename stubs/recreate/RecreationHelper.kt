// Stand-in for AppCompat ActivityRecreator's reflective ActivityThread methods.
package recreate

import android.os.IBinder
import java.lang.reflect.Method

object RecreationHelper {
    private val thread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    @JvmField val performStop3Params: Method? = find(IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
    @JvmField val performStop2Params: Method? = find(IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    private fun find(vararg types: Class<*>) =
        runCatching { thread!!.getDeclaredMethod("performStopActivity", *types).apply { isAccessible = true } }.getOrNull()
}
