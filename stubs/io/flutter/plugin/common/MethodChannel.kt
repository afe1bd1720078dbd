// Stand-in for Flutter MethodChannel: calls travel through the messenger as o6.n_2, replies as [value], [code, message, details] or null.
package io.flutter.plugin.common

class MethodChannel(private val messenger: o6.f_2, private val name: String) {
    fun setMethodCallHandler(handler: o6.o_2?) = messenger.setMessageHandler(name, handler?.let { h ->
        { message, reply ->
            val result = object : n6.j_2 {
                override fun success(result: Any?) = reply(listOf(result))
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = reply(listOf(errorCode, errorMessage, errorDetails))
                override fun notImplemented() = reply(null)
            }
            // Flutter also sends the stack trace in the error envelope, but here details stay
            // null.
            try { h.onMethodCall(message as o6.n_2, result) } catch (e: Exception) { result.error("error", e.message, null) }
        }
    })

    fun invokeMethod(method: String, arguments: Any?, result: o6.p_2) = messenger.send(name, o6.n_2(method, arguments)) {
        val envelope = it as List<*>?
        when (envelope?.size) {
            null -> result.notImplemented()
            1 -> result.success(envelope[0])
            else -> result.error(envelope[0] as String, envelope[1] as String?, envelope[2])
        }
    }
}
