// Stand-in for Tink HpkeParameters.
package com.google.android.gms.internal.firebase_auth_api

data class P3_2(val kem: O3_2, val kdf: M3_2, val aead: L3_2, val variant: N3_2)
