// Stand-in for GMS SignInCoordinator (zact).
package com.google.android.gms.common.api.internal

import account.ResolveAccountResult
import android.os.Handler
import app.auth.dispatch.MultiTaskRunnable
import signin.SignInState

class B_2(@JvmField val m: SignInState, @JvmField val l: Any?, @JvmField val e: Set<Any?>?) {
    fun onSignInComplete(result: ResolveAccountResult, handler: Handler) = handler.post(MultiTaskRunnable(10, result, this))
}
