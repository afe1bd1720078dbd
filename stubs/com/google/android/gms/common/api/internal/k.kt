// Stand-in for GMS ListenerHolder.ListenerKey.
package com.google.android.gms.common.api.internal

class k(@JvmField val a: Any?, listenerType: String?)
