// Stand-in for javax.inject Provider.
package H6

fun interface a_2 {
    fun get(): Any?
}
