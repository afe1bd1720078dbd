// Stand-in for Tink Aead.
package com.google.android.gms.internal.firebase_auth_api

import java.security.GeneralSecurityException

interface P1_2 {
    @Throws(GeneralSecurityException::class)
    fun c(plaintext: ByteArray, associatedData: ByteArray?): ByteArray
    @Throws(GeneralSecurityException::class)
    fun b(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray
}
