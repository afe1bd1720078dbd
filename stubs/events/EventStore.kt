// Stand-in for Facebook AppEventStore ("AppEventsLogger.persistedevents").
package events

import java.io.File

object EventStore {
    /**
     * Appends text lines, where Facebook rewrites a serialized object file.
     */
    @JvmStatic @Synchronized fun persist(key: TokenKey, batch: EventBatch) =
        File(sdk.AppUtils.getContext().filesDir, "AppEventsLogger.persistedevents")
            .appendText(batch.events.joinToString("") { "${key.accessToken}\t${key.appId}\t${it.name}\n" })
}
