// Stand-in for flutter_secure_storage's biometric migration state.
package F5

import android.content.SharedPreferences

class c_2(@JvmField val x: g_2, @JvmField val c: SharedPreferences, @JvmField val d: SharedPreferences, @JvmField val e: A0.H_2, @JvmField val f: l_2)
