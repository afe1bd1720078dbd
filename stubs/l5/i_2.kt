// Stand-in for an unidentified keyed-state host.
package l5

class i_2(@JvmField var r: V?, @JvmField val j: M) {
    class V(@JvmField val J: A)
    class A(@JvmField val d: S)
    fun interface S { fun a(state: Any?, arg: O4.h_2) }
    class M(@JvmField val c: Map<Any?, Any?>)
}
