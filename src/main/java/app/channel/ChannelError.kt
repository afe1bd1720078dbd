package app.channel

class ChannelError(code: String, message: String?, details: Any?) : Throwable(message)
