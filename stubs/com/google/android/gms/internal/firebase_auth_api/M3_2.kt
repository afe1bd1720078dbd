// Stand-in for Tink HpkeParameters.KdfId.
package com.google.android.gms.internal.firebase_auth_api

class M3_2(private val n: String) { override fun toString() = n }
