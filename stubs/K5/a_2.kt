// Stand-in for record's permission result callback.
package K5

class a_2(private val reply: n6.j_2) {
    fun a(granted: Boolean) = reply.success(granted)
}
