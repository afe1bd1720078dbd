// Stand-in for Tink HmacParameters.HashType.
package com.google.android.gms.internal.firebase_auth_api

class l5_2 private constructor(private val n: String) {
    override fun toString() = n
    companion object {
        @JvmField val b = l5_2("SHA1")
        @JvmField val c = l5_2("SHA224")
        @JvmField val d = l5_2("SHA256")
        @JvmField val e = l5_2("SHA384")
        @JvmField val f = l5_2("SHA512")
    }
}
