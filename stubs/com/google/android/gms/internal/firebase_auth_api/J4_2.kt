// Stand-in for Tink OutputPrefixUtil.
package com.google.android.gms.internal.firebase_auth_api

import java.nio.ByteBuffer

object J4_2 {
    @JvmField val a = I8(ByteArray(0))
    private fun p(start: Int, id: Int) = I8(ByteBuffer.allocate(5).put(start.toByte()).putInt(id).array())
    @JvmStatic fun a(id: Int) = p(0, id)
    @JvmStatic fun b(id: Int) = p(1, id)
}
