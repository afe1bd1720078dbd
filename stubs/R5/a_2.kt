// Stand-in for record's AudioEncoder companion.
package R5

object a_2 {
    val b = this
}
