package app.coroutine

import app.abort.AbortException
import app.callback.ValueConsumer
import app.flow.Collector
import app.store.FinalState
import app.store.Store
import kotlin.jvm.internal.Ref

// kind 0 forwards each value to a consumer, kind 1 reloads the store unless its state is final,
// any other kind keeps the value in a reference and stops the collection.
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : Collector<Any?> {
	override suspend fun emit(p1: Any?) {
		when(kind) {
			0 -> (target as ValueConsumer<Any?>).accept(p1)
			1 -> {
				val store = target as Store
				if (store.y.getState() !is FinalState) {
					Store.reload(store, true)
				}
			}
			else -> {
				(target as Ref.ObjectRef<Any?>).element = p1
				throw AbortException(this)
			}
		}
	}
}
