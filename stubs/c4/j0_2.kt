// Stand-in for Guava RegularImmutableList.
package c4

class j0_2(items: List<Any?>) : L_2(items) {
    companion object {
        @JvmField val e = j0_2(emptyList())
    }
}
