// Stand-in for the stop-callback lambda that answers the recorded path.
package E7

class o_2(private val reply: n6.j_2, kind: Int) : (String?) -> Unit {
    override fun invoke(path: String?) = reply.success(path)
}
