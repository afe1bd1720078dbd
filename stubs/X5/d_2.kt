// Stand-in for sqflite OperationResult.
package X5

interface d_2 {
    fun a(details: Any?, message: String?)
    fun success(result: Any?)
}
