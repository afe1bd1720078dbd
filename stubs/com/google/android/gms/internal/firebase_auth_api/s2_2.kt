// Stand-in for Tink AesEaxParameters.
package com.google.android.gms.internal.firebase_auth_api

data class s2_2(val keySize: Int, val ivSize: Int, val tagSize: Int, val variant: U1_2)
