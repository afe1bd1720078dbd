/*
 * Exception that carries a message, which may be null.
 */
package app.plugin.bridge

class DeliveryException(message: String?) : Exception(message)
