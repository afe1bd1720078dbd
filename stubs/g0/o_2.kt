// Stand-in for Flutter MouseCursorChannel.
package g0

class o_2(@JvmField var b: Any?)
