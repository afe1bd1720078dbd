// Stand-in for an unidentified state argument.
package O4

class h_2(@JvmField val a: Int)
