// Stand-in for Kotlin listOf building a pigeon argument list.
package utils

object Lists {
    @JvmStatic fun asList(vararg a: Any?): MutableList<Any?> = arrayListOf(*a)
}
