// Stand-in for the kotlinx coroutines NULL symbol.
package f7

object k {
    @JvmField val a: Any = Any()
}
