// Stand-in for Flutter MethodChannel.Result.
package o6

interface p_2 {
    fun success(result: Any?)
    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    fun notImplemented()
}
