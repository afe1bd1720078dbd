// Stand-in for emoji2 MetadataRepo.Node.
package g0

import android.util.SparseArray

class s_2(size: Int) {
    @JvmField val a = SparseArray<s_2>(size)
    @JvmField var b: v_2? = null

    fun a(item: v_2, start: Int, end: Int) {
        val codepoint = item.a(start)
        val node = a.get(codepoint) ?: s_2(1).also { a.put(codepoint, it) }
        if (end > start) node.a(item, start + 1, end) else node.b = item
    }
}
