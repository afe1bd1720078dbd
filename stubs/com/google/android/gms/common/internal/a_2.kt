// Stand-in for GMS BaseGmsClient.
package com.google.android.gms.common.internal

import com.google.android.gms.common.api.c_2
import common.AccountAccessor

open class a_2 : c_2 {
    @JvmField val x: Set<Any?> = emptySet()
    @JvmField var connected = false
    @JvmField var disconnectReason: String? = null

    override fun b() = false

    open fun i(accessor: AccountAccessor?, scopes: Set<*>) {
        connected = true
    }

    open fun e(reason: String) {
        disconnectReason = reason
        d()
    }

    open fun d() {
        connected = false
    }
}
