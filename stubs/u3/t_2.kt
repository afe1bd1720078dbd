// Stand-in for gms Preconditions.
package u3

object t_2 {
    @JvmStatic fun <T> g(reference: T?): T = reference ?: throw NullPointerException("null reference")

    @JvmStatic
    fun e(value: String?): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }
}
