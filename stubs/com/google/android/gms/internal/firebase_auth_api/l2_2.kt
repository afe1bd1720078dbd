// Stand-in for Tink AesCtrHmacAeadKey.
package com.google.android.gms.internal.firebase_auth_api

class l2_2(@JvmField val a: p2_2, @JvmField val b: j1_2, @JvmField val c: j1_2, @JvmField val d: I8, @JvmField val e: Int?)
