/*
 * Tests TaskRunnable branch by branch, with each branch picked by the int tag and the argument
 * types. The branches cover process stream copying, total-count polling, callbacks in order, the
 * app-event queue and its flush and persistence, text-field hashing, view indexing, plugin cleanup
 * and messaging, state publication, network-type reporting, lock release and map-tile requests.
 * Most tests run a branch inline and then check its effects. Asynchronous effects are waited for
 * by draining the event scheduler, idling the main looper or polling with short sleeps.
 */
package org.apache.tika.parser.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.net.*
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.telephony.TelephonyDisplayInfo
import android.util.Pair
import android.view.View
import android.widget.EditText
import app.channel.ChannelError
import com.google.android.gms.tasks.TaskCompletionSource
import events.*
import helpers.IndexScheduler
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService as Fcm
import java.io.*
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicBoolean
import locks.LockManager
import maps.*
import media.*
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.*
import org.apache.tika.pipes.pipesiterator.TotalCountResult.Status.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import registry.Registry
import request.TileRequest
import sdk.*
import tracking.TextFieldTracker
import holder.ValueHolder
import tiles.TileContext
import transform.ValueTransform

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test fun tikaStreams() {
        val out = ByteArrayOutputStream()
        val p = object : Process() {
            override fun getOutputStream() = out
            override fun getInputStream() = InputStream.nullInputStream()
            override fun getErrorStream() = InputStream.nullInputStream()
            override fun waitFor() = 0
            override fun exitValue() = 0
            override fun destroy() {}
        }
        // The first branch copies the given stream into the process input, which here is out.
        TaskRunnable(0, p, "abc".byteInputStream()).run()
        // A read failure must end the copy without throwing from run.
        TaskRunnable(0, p, object : InputStream() { override fun read(): Int = throw IOException() }).run()
        TaskRunnable("xyz".byteInputStream(), out).run()
        assertEquals("abcxyz", out.toString())
        // The first count is not yet completed, so the branch must poll again until it gets a
        // completed result.
        val left = ArrayDeque(listOf(TotalCountResult(0, NOT_COMPLETED), TotalCountResult(42, COMPLETED)))
        var starts = 0
        val got = ArrayList<TotalCountResult>()
        TaskRunnable(1, AsyncProcessor { got += it }, object : TotalCounter {
            override fun startTotalCount() { starts++ }
            override fun getTotalCount() = left.removeFirst()
        }).run()
        // Counting starts exactly once, and only the completed result is handed on.
        assertEquals(listOf(1, TotalCountResult(42, COMPLETED)), listOf(starts) + got)
    }

    @Test fun graphCallbacksInOrder() {
        val log = ArrayList<Any>()
        val l = Listener { log += it }
        // Every response is handed to its listener before any batch callback runs, in list order.
        TaskRunnable(2, arrayListOf(Pair(l, Response("r1")), Pair(l, Response("r2"))),
            RequestBatch(listOf(PendingCallback { log += "cb1" }, PendingCallback { log += "cb2" }))).run()
        assertEquals(listOf(Response("r1"), Response("r2"), "cb1", "cb2"), log)
    }

    /**
     * Submitting an empty task and waiting for it makes sure all earlier tasks on the single event
     * scheduler have finished.
     */
    private fun drain() = EventQueue.scheduler.submit {}.get()

    @Test fun appEvents() {
        AppUtils.appContext = ctx
        val prefs = ctx.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
        // Mode 5 must reset this bitmask to 0.
        prefs.edit().putInt("kitsBitmask", 3).commit()
        repeat(2) { TaskRunnable(5, ctx, EventLogger(ctx, "app")).run() }
        TaskRunnable(12, "click", Bundle()).run()
        drain()
        assertEquals(0, prefs.getInt("kitsBitmask", -1))
        // Two initialisation runs must leave a single initialise event for the app key.
        assertEquals(listOf("fb_sdk_initialize"), EventQueue.cache.find(TokenKey(null, "app")).events.map { it.name })
        assertEquals(2, EventQueue.cache.size())
        val first = EventQueue.flushFuture!!
        // The first queued event schedules a delayed flush 10 to 15 seconds ahead.
        assertTrue(first.getDelay(TimeUnit.SECONDS) in 10..15)
        val key = TokenKey("t", "app")
        TaskRunnable(3, key, Event("e", null, false)).run()
        // Further events must reuse the pending flush instead of scheduling a new one.
        assertSame(first, EventQueue.flushFuture)
        repeat(98) { EventQueue.cache.find(key).add(Event("e", null, false)) }
        // This brings the key to 100 events, which must flush every key at once and empty the
        // cache.
        TaskRunnable(3, key, Event("e", null, false)).run()
        assertEquals(0, EventQueue.cache.size())
        val file = File(ctx.filesDir, "AppEventsLogger.persistedevents")
        TaskRunnable(4, key, EventBatch().apply { add(Event("late", null, false)) }).run()
        // The persisted file must hold 103 lines, and the last appended line must be tab-separated
        // token, app and event name.
        assertEquals(103, file.readLines().size)
        assertEquals("t\tapp\tlate", file.readLines().last())
        AppUtils.appContext = null
        // With no app context this run must fail and leave EventQueue disabled by the crash
        // handler.
        TaskRunnable(4, key, EventBatch()).run()
        assertTrue(crash.CrashHandler.isDisabled(EventQueue::class.java))
    }

    @Test fun editTextTracking() {
        val t = TextFieldTracker()
        // A view that is not an EditText adds nothing.
        TaskRunnable(7, View(ctx), t).run()
        assertTrue(t.userData.isEmpty())
        TaskRunnable(7, EditText(ctx).apply { setText(" A@b.com") }, t).run()
        // The entry is stored under "em" as a hex hash string, and the typed text itself is not
        // kept.
        assertEquals(mapOf("em" to "fb98d44ad7501a959f3f4f4a3f004fe2d9e581ea6207e218c4b02c08a4d75adf"), t.userData)
    }

    @Test fun viewIndexing() {
        AppUtils.exec = Executor { it.run() }
        val s = IndexScheduler()
        // The same tree sent twice goes out only once, because its hash matches the last one sent.
        repeat(2) { TaskRunnable(14, "tree", s).run() }
        assertEquals("c0af77cf8294ff93a5cdb2963ca9f038", s.lastHash)
        assertEquals(1, s.sent.size)
        TaskRunnable(13, s, indexing.IndexTask(s) { "tree" }).run()
        // Polls up to about one second for the second send, then cancels the timer so it cannot
        // fire after the test.
        for (i in 0..50) if (s.sent.size < 2) Thread.sleep(20)
        s.timer!!.cancel()
        assertEquals(2, s.sent.size)
    }

    @Test fun firebasePluginTasks() {
        val r = Registry()
        var cancels = 0
        r.streamHandlers += Runnable { cancels++ }
        Registry.instances[1] = "cred"
        val t = TaskCompletionSource<Any>()
        TaskRunnable(8, r, t).run()
        // Mode 8 must run every stream handler's cancel action, clear the instance map and
        // complete the task.
        assertTrue(t.task.isSuccessful && Registry.instances.isEmpty() && cancels == 1)
        val e = IllegalStateException()
        r.streamHandlers += Runnable { throw e }
        val t2 = TaskCompletionSource<Any>()
        TaskRunnable(8, r, t2).run()
        // An exception from a handler must fail the task with that same exception.
        assertSame(e, t2.task.exception)
        val app = core.FirebaseApp.getInstance("b")
        val t3 = TaskCompletionSource<Any>()
        TaskRunnable(11, "b", t3).run()
        assertTrue(t3.task.isSuccessful)
        // Mode 11 must delete the named app, so any later use of it throws.
        assertThrows(IllegalStateException::class.java) { app.a() }
        var got: Any? = null
        Fcm.z.channel = o6.f_2().apply { setMessageHandler("plugins.flutter.io/firebase_messaging_background") { m, reply -> got = m; reply(null) } }
        val latch = CountDownLatch(1)
        TaskRunnable(15, Intent().putExtra("k", "v"), latch).run()
        // The intent extras must reach the background channel as the message map under the
        // onMessage method.
        assertEquals(mapOf("method" to "MessagingBackground#onMessage", "message" to mapOf("k" to "v")), got)
        assertEquals(0, latch.count)
    }

    @Test fun audioManagerOffMainLooper() {
        val ht = HandlerThread("a").apply { start() }
        // The audio manager is fetched from a non-main looper, and the result must be the same
        // system service.
        val f = FutureTask { app.auth2.AuthHelper.getAudioManager(ctx) }
        Handler(ht.looper).post(f)
        assertSame(ctx.getSystemService(Context.AUDIO_SERVICE), f.get(5, TimeUnit.SECONDS))
        ht.quit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun stateUpdatePublishedWhenLastLands() {
        // Two updates are pending, so the visible value must stay the same until the last one
        // lands.
        val h = ValueHolder<Any>(1, Dispatcher(Handler(Looper.getMainLooper()))).apply { pending = 2 }
        val inc = ValueTransform<Any> { it as Int + 1 }
        TaskRunnable(16, h, inc).run()
        idle()
        // After the first update, value is 2 but foreground is still 1.
        assertEquals(listOf(2, 1), listOf(h.value, h.foreground))
        TaskRunnable(16, h, inc).run()
        idle()
        // The second update publishes 3 to both value and foreground and brings pending to 0.
        assertEquals(listOf(3, 3, 0), listOf(h.value, h.foreground, h.pending))
    }

    @Test fun networkTypeReported() {
        val m = NetworkMonitor { it.run() }
        val got = ArrayList<Int>()
        m.listeners += { got += it }
        TaskRunnable(17, m, ctx).run()
        val cm = shadowOf(ctx.getSystemService(ConnectivityManager::class.java))
        // The display info is overridden so the cellular case has a known type to report.
        shadowOf(ctx.getSystemService(android.telephony.TelephonyManager::class.java)).setTelephonyDisplayInfo(TelephonyDisplayInfo(13, 3))
        for ((type, sub) in listOf(1 to 0, 0 to 13, -1 to 0)) {
            cm.setActiveNetworkInfo(if (type < 0) null else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, sub, true, NetworkInfo.State.CONNECTED))
            ctx.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            idle()
        }
        // Wi-Fi, cellular subtype 13 and no network must be reported as 2, 10 and 1.
        assertEquals(listOf(2, 10, 1), got)
    }

    @Test fun locksReleasedOnOwnThread() {
        val wake = ctx.getSystemService(PowerManager::class.java)!!.newWakeLock(1, "t").apply { acquire() }
        val wifi = ctx.getSystemService(WifiManager::class.java)!!.createWifiLock("t").apply { acquire() }
        val lm = LockManager(wake)
        synchronized(lm) {
            // While the test holds lm's monitor the release cannot go ahead, so the wake lock is
            // still held.
            TaskRunnable(19, LockManagerHolder(lm), AtomicBoolean(true)).run()
            assertTrue(wake.isHeld)
        }
        TaskRunnable(21, LockManagerHolder(LockManager(wifi)), AtomicBoolean(true)).run()
        // Release runs on another thread, so the test polls up to about one second before checking
        // both locks.
        for (i in 0..50) if (wake.isHeld || wifi.isHeld) Thread.sleep(20)
        assertFalse(wake.isHeld || wifi.isHeld)
    }

    @Test fun mapTileSentAndReplyHandedOn() {
        val name = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile"
        var got: Any? = null
        val m = o6.f_2().apply { setMessageHandler("$name.s") { msg, reply -> got = msg; reply(listOf("png")) } }
        val r = TileRequest(TileContext(TileOverlayApi(m, "s"), "o1"), 5)
        // The request goes out on the suffixed channel with the overlay id, the tile and zoom 5 as
        // a Long, and the "png" reply is stored and releases the latch.
        TaskRunnable(23, r, Tile(1, 2)).run()
        assertEquals(listOf(listOf("o1", Tile(1, 2), 5L), "png", 0L), listOf(got, r.tile, r.latch.count))
        m.setMessageHandler("$name.e") { _, reply -> reply(listOf("E", "m", 7)) }
        // A channel with no handler must give the fixed channel-error triple, and the "e"
        // handler's error list must come back as code, message and details.
        for ((api, want) in listOf(TileOverlayApi(m) to listOf("channel-error", "Unable to establish connection on channel: '$name'.", ""), TileOverlayApi(m, "e") to listOf("E", "m", 7))) {
            val r2 = TileRequest(TileContext(api, "o1"), 5)
            TaskRunnable(23, r2, Tile(1, 2)).run()
            val e = r2.failure as ChannelError
            assertEquals(want, listOf(e.code, e.message, e.details))
        }
    }
}
