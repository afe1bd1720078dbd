// Stand-in for kotlin.text StringsKt.
package a7

object h_2 {
    @JvmStatic fun u(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}
