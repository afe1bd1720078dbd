// Stand-in for media3 CuesWithTiming.
package v1

class a_2(a: Long, @JvmField val b: Long, @JvmField val c: List<*>)
