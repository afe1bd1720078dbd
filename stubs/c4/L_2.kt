// Stand-in for Guava ImmutableList.
package c4

/**
 * Holds null items, which Guava's ImmutableList rejects.
 */
open class L_2(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size get() = items.size
    override fun get(index: Int) = items[index]

    companion object {
        @JvmField val b = arrayOfNulls<Any>(0)
        @JvmStatic fun p(element: Any): L_2 = j0_2(listOf(element))
    }
}
