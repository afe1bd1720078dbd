// Stand-in for emoji2 EmojiMetadata.
package g0

import app.plugins.core.PluginCallHandler

class v_2(private val repo: PluginCallHandler, private val index: Int) {
    fun b(): h0.b_2 {
        val list = repo.primary as h0.b_2
        val at = list.e(6) + index * 4
        return h0.b_2(list.d, at + list.d.getInt(at))
    }

    fun a(i: Int): Int = b().let { it.d.getInt(it.e(16) + i * 4) }
}
