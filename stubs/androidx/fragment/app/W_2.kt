// Stand-in for androidx FragmentManager.
package androidx.fragment.app

import android.util.Log
import app.plugins.core.PluginCallHandler

class W_2 {
    @JvmField val c = PluginCallHandler(16).also { it.quaternary = a0_2() }
    @JvmField val E = java.util.ArrayDeque<LaunchedFragmentInfo>()

    class LaunchedFragmentInfo(@JvmField val a: String, @JvmField val b: Int)

    companion object {
        // Ignores the enableDebugLogging flag that FragmentManager also checks.
        @JvmStatic fun K(level: Int) = Log.isLoggable("FragmentManager", level)
    }
}
