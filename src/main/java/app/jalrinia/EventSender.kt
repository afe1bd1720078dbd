/*
 * Forwards a status code and a shared event list to a task on the SDK executor whenever it is
 * invoked as a callback.
 */
package app.jalrinia

import sdk.SdkCore

class EventSender(
    private val events: MutableList<Map<String?, Any?>?>?
) : Function2<String?, Int?, kotlin.Unit> {
    /**
     * eventId is ignored; scheduling errors are swallowed, so callers never see them.
     */
    override fun invoke(eventId: String?, status: Int?) {
        val task = org.apache.tika.parser.external.a_2(10, status, events)
        try {
            SdkCore.getExecutor().execute(task)
        } catch (e: Exception) {
            // Scheduling failures are ignored
        }
    }
}
