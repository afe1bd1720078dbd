package app.plugin.bridge

class DeliveryException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
