// Stand-in for Facebook Utility collection helpers.
package utils

object CollectionUtils {
    @JvmStatic fun contains(c: Iterable<*>?, e: Any?): Boolean = c != null && c.contains(e)
}
