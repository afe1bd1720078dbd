// Stand-in for firebase-auth pending phone verifications (de-dup map).
package com.google.android.gms.internal.firebase_auth_api

import java.util.Collections

object K_2 {
    @JvmField val a: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())
}
