// Stand-in for androidx.core Insets.
package C

/**
 * Lacks androidx's value equals.
 */
class c_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    companion object {
        @JvmStatic fun a(left: Int, top: Int, right: Int, bottom: Int) = c_2(left, top, right, bottom)
    }
}
