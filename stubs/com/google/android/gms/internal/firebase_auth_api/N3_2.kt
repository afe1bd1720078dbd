// Stand-in for Tink HpkeParameters.Variant.
package com.google.android.gms.internal.firebase_auth_api

class N3_2(private val n: String) { override fun toString() = n }
