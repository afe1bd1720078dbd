// Stand-in for Guava Iterables.
package c4

object t_2 {
    /**
     * A null first element gives defaultValue, unlike Guava's getFirst.
     */
    @JvmStatic fun i(iterable: Iterable<*>, defaultValue: Any?): Any? = iterable.firstOrNull() ?: defaultValue
    @JvmStatic fun j(list: List<*>): Any? = list.last()
}
