// Stand-in for Tink AeadConfig.
package com.google.android.gms.internal.firebase_auth_api

object C4_2 {
    @JvmField val b = "type.googleapis.com/google.crypto.tink.AesGcmKey"
    @JvmStatic fun w() = Unit
}
