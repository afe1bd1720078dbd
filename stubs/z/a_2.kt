// Stand-in for a string-concatenation helper.
package z

object a_2 {
    @JvmStatic fun a(first: String, second: String, third: String) = first + second + third
}
