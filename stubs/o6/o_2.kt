// Stand-in for Flutter MethodChannel.MethodCallHandler.
package o6

fun interface o_2 {
    fun onMethodCall(call: n_2, result: p_2)
}
