package app.callback

fun interface ValueConsumer<T> : function.ValueConsumer<T>
