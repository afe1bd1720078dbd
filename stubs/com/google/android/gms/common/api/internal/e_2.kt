// Stand-in for GMS GoogleApiManager.
package com.google.android.gms.common.api.internal

import java.util.concurrent.ConcurrentHashMap

class e_2 {
    @JvmField val A: MutableMap<a_2, t_2> = ConcurrentHashMap()
}
