package app.channel

class ChannelError(val code: String, override val message: String?, val details: Any?) : Throwable(message)
