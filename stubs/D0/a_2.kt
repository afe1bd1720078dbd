// Stand-in for media3-dash BaseUrlExclusionList::compareBaseUrl.
package D0

class a_2(a: Int) : Comparator<E0.b_2> {
    override fun compare(x: E0.b_2, y: E0.b_2) = x.c.compareTo(y.c).takeIf { it != 0 } ?: x.b.compareTo(y.b)
}
