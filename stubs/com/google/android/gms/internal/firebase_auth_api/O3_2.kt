// Stand-in for Tink HpkeParameters.KemId.
package com.google.android.gms.internal.firebase_auth_api

class O3_2(private val n: String) { override fun toString() = n }
