// Stand-in for an unidentified state holder.
package x6

class E_2(@JvmField val d: Any?)
