// Stand-in for media3 RangedUri.
package E0

class j_2(start: Long, length: Long, referenceUri: String)
