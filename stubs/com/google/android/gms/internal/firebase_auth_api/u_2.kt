// Stand-in for firebase-auth's API result callback.
package com.google.android.gms.internal.firebase_auth_api

import com.google.android.gms.common.api.Status

interface u_2 {
    fun a(status: Status)
    fun b(response: Any?)
}
