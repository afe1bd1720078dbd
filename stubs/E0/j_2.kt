// Stand-in for media3 RangedUri.
package E0

class j_2(val a: Long, val b: Long, val c: String)
