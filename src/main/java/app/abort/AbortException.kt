/*
 * A cancellation exception that carries the owner object that aborted the flow.
 */
package app.abort

import java.util.concurrent.CancellationException

class AbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
