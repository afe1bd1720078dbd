// Stand-in for Facebook AppEventsLoggerImpl: events go to the AppEventQueue thread.
package events

import android.content.Context
import android.os.Bundle
import org.apache.tika.parser.external.TaskRunnable

class EventLogger(val ctx: Context?, val appId: String?) {
    fun logEvent(name: String, params: Bundle?) = log(name, params, false)
    fun logSdkEvent(name: String, params: Bundle?) = log(name, params, true)
    private fun log(name: String, params: Bundle?, implicit: Boolean) {
        val key = TokenKey(config.ConfigProvider.current()?.toString(), appId ?: ctx?.packageName.orEmpty())
        EventQueue.scheduler.execute(TaskRunnable(3, key, Event(name, params, implicit)))
    }
    companion object { const val TAG = "AppEventsLogger" }
}
