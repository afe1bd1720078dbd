// Stand-in for Tink Bytes.
package com.google.android.gms.internal.firebase_auth_api

/**
 * Keeps the array uncopied, whereas Tink's Bytes copies it.
 */
class I8(@JvmField val a: ByteArray) {
    override fun equals(other: Any?) = other is I8 && a.contentEquals(other.a)
    override fun hashCode() = a.contentHashCode()
}
