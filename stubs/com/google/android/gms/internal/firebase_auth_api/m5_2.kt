// Stand-in for Tink HmacParameters.
package com.google.android.gms.internal.firebase_auth_api

data class m5_2(val keySize: Int, val tagSize: Int, val variant: k5_2, val hash: l5_2)
