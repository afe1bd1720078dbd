// Stand-in for Tink HmacParameters.Variant.
package com.google.android.gms.internal.firebase_auth_api

class k5_2(private val n: String) { override fun toString() = n }
