// Stand-in for GMS ListenerHolder.Notifier.
package com.google.android.gms.common.api.internal

fun interface l_2 {
    fun i(listener: Any?)
}
