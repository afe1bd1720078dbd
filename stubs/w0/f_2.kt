// Stand-in for media3 Consumer.
package w0

fun interface f_2 {
    fun accept(value: Any?)
}
