// Stand-in for Tink HpkeParameters.AeadId.
package com.google.android.gms.internal.firebase_auth_api

class L3_2(private val n: String) { override fun toString() = n }
