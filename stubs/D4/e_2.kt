// Stand-in for firebase-auth zzaf, the FirebaseUser implementation.
package D4

import com.google.android.gms.internal.firebase_auth_api.i0_2

class e_2(b: y4.g_2, @JvmField val c: List<*>) {
    @JvmField var a: i0_2? = null
    @JvmField var y: Boolean? = null
    @JvmField var x: String? = null
    @JvmField var z: g_2? = null
    @JvmField var D: List<*>? = null
    @JvmField var E: List<*> = emptyList<Any?>()
    fun m(factors: List<*>) { E = factors.filterNotNull() }
}
