// Stand-in for media3-dash BaseUrl.
package E0

class b_2(a: String, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: Int)
