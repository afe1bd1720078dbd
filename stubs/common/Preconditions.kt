// Stand-in for GMS Preconditions.
package common

object Preconditions {
    @JvmStatic fun checkNotEmpty(s: String?): String = if (s.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null") else s

    @JvmStatic fun <T> checkNotNull(o: T?): T = o ?: throw NullPointerException("null reference")
}
