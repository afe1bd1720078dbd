package app.coroutine

import app.callback.ValueConsumer
import app.flow.Source

// Collects this source, passing every value to onEach.
suspend fun <T : Any> Source<T>.collectAction(onEach: ValueConsumer<T>) {
	return collect(CallbackAdapter(onEach, 0))
}
