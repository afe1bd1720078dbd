/*
 * Tests TopicSubscriptionHandler in the modes picked by its int argument: subscribing or
 * unsubscribing a topic on a SubscriptionScheduler, checking an id in a task result, and handling
 * replies, throwing errors and writing error-log files. Each handler works alone, and the error
 * log goes to the cache directory of the app set in AppUtils.
 */
package app.plugins.core

import com.google.android.gms.tasks.Tasks
import com.google.gson.i_2
import java.io.IOException
import java.util.concurrent.ExecutionException
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.AppUtils

@RunWith(RobolectricTestRunner::class)
class SmallTopicHandlerTest {
    @Test fun topics() {
        val s = SubscriptionScheduler()
        val t = TopicSubscriptionHandler("/topics/news", 1).then(s)
        // The "/topics/" prefix is stripped, so only "news" is stored.
        assertTrue(t.isSuccessful); assertEquals(setOf("news"), s.topics)
        // Mode 0 removes the topic that mode 1 added.
        TopicSubscriptionHandler("news", 0).then(s); assertEquals(emptySet<String>(), s.topics)
        val e = assertThrows(IllegalArgumentException::class.java) { TopicSubscriptionHandler("bad topic!", 1).then(s) }
        // The message must name both the rejected topic and the allowed pattern.
        assertEquals("Invalid topic name: bad topic! does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.", e.message)
        val h = TopicSubscriptionHandler("fid1", 2)
        // The result "a:fid1" matches the id, and the id itself is returned.
        assertEquals("fid1", h.then(Tasks.forResult("a:fid1")))
        assertEquals("Unexpected Error: FID NOT matching!",
            assertThrows(ExecutionException::class.java) { h.then(Tasks.forResult("x")) }.cause!!.message)
        val io = IOException("x")
        // A failed task is rethrown with the original IOException as its cause, with no wrapping.
        assertSame(io, assertThrows(ExecutionException::class.java) { h.then(Tasks.forException<String>(io)) }.cause)
    }

    @Test fun repliesErrorsAndRecords() {
        val h = TopicSubscriptionHandler("boom", 7)
        // A three-item list, an empty list and null are all accepted, but a list whose first item
        // is not a String fails with a cast error.
        h.handleResult(listOf("c", "m", "d")); h.handleResult(listOf<Any>()); h.handleResult(null)
        assertThrows(ClassCastException::class.java) { h.handleResult(listOf(1, "m", "d")) }
        assertEquals("boom", assertThrows(i_2::class.java) { h.throwError() }.message)
        val app = RuntimeEnvironment.getApplication()
        AppUtils.appContext = app
        val dir = app.cacheDir.resolve("instrument")
        // false must write nothing, not even the directory.
        h.handleFlag(false); assertFalse(dir.exists())
        h.handleFlag(true)
        val f = dir.listFiles()!!.single()
        val j = JSONObject(f.readText())
        // The file name must contain the same timestamp that is stored inside the file.
        assertEquals("error_log_${j.getLong("timestamp")}.json", f.name)
        assertEquals("boom", j.getString("error_message"))
    }
}
