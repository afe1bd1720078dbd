// Stand-in for Tink AesCtrHmacAeadParameters.
package com.google.android.gms.internal.firebase_auth_api

class p2_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val e: U1_2) {
    fun a() = e != U1_2.y
}
