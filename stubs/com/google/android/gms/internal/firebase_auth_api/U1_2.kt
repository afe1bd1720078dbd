// Stand-in for the Tink AEAD parameters Variant.
package com.google.android.gms.internal.firebase_auth_api

class U1_2 private constructor(private val n: String) {
    override fun toString() = n
    companion object {
        @JvmField val f = U1_2("TINK")
        @JvmField val x = U1_2("CRUNCHY")
        @JvmField val y = U1_2("NO_PREFIX")
    }
}
