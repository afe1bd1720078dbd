// Stand-in for media3 CuesWithTiming.
package v1

class a_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: List<*>)
