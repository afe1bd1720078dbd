/*
 * Drives DispatchRunnable, which pairs a target with an int code or a message and, on run(),
 * performs the action that pairing selects. The targets span audio sessions, analytics, channel
 * messages, schedulers, latches, frame callbacks, messaging tasks, click tracking, queued work,
 * selector launchers, connectivity and process lifecycle. Each test builds the target, runs one or
 * more DispatchRunnables in a chosen order and then checks fields, logs or preferences. A target
 * that does not match the code fails with ClassCastException, so the code decides which target
 * type is expected.
 */
package app.plugin.bridge

import android.app.Activity
import android.content.Intent
import android.net.*
import android.widget.*
import androidx.lifecycle.*
import app.activity.*
import app.adapter.MultiAdapter
import app.control.Controller
import app.credentials.Launcher
import app.network.NetworkWatcher
import app.picker.Opener
import app.queue.Queue
import app.tasks.QueuedTask
import app.tracking.*
import app.update.Updater
import app.work.*
import android.os.*
import android.util.Log
import android.view.Choreographer
import app.analytics.Analytics
import app.codec.Latch
import app.core.*
import app.display.*
import app.events.Event
import app.media.*
import app.plugins.core.*
import app.storage.Writer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Duration
import java.util.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test fun audioSession() {
        val seen = mutableListOf<Pair<Int, Int>>()
        val live = SessionState.Config(null, LooperHandler(Handler(Looper.getMainLooper()))) { o, n -> seen += o to n }
        DispatchRunnable(SessionState(ctx, live), 0).run()
        assertEquals(1, live.audioSessionId)
        assertTrue(seen.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // The session id is assigned during run, but the listener call is posted to the config's
        // handler, so seen stays empty until the main looper is idled.
        assertEquals(listOf(0 to 1), seen)
        val t = HandlerThread("s").apply { start() }
        val h = Handler(t.looper)
        t.quit(); t.join()
        val dead = SessionState.Config(null, LooperHandler(h)) { o, n -> seen += o to n }
        // The handler's thread was quit and joined, so the post cannot run; a session id is still
        // assigned and foreground stays 0.
        DispatchRunnable(SessionState(ctx, dead), 0).run()
        assertTrue(dead.audioSessionId as Int > 0)
        assertEquals(0, dead.foreground)
    }

    @Test fun playerAnalyticsAndInternals() {
        val a = Analytics { 5L }
        DispatchRunnable(ComponentHolder(a), 3).run()
        DispatchRunnable(a, 4).run(); DispatchRunnable(a, 4).run()
        // Three runs produce only two received entries, both stamped with the time 5 supplied by
        // the Analytics lambda.
        assertEquals(listOf(Triple(5L, 1034, 19), Triple(5L, 1028, 27)), a.listeners.received)
        val m = Muxer(); DispatchRunnable(m, 5).run()
        assertEquals(listOf(-1 to 21), m.queued)
        val got = mutableListOf<Any?>()
        val msg = ChannelState({ t, p -> got.addAll(listOf(t, p)) }, 7, "p")
        // Given a ChannelState instead of an int, the runnable delivers its type and payload to
        // the lambda and marks it processed.
        DispatchRunnable(ComponentHolder(a), msg).run()
        assertEquals(listOf(7, "p"), got); assertTrue(msg.processed)
        val e = DeliveryException("x")
        val bad = ChannelState({ _, _ -> throw e }, 1, null)
        // When delivery throws, the exception surfaces wrapped in a RuntimeException; the message
        // is still marked processed, and an error is logged under the player tag.
        assertSame(e, assertThrows(RuntimeException::class.java) { DispatchRunnable(ComponentHolder(a), bad).run() }.cause)
        assertTrue(bad.processed)
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerImplInternal").any { it.type == Log.ERROR })
        val r = AudioRenderer(); val s = Scheduler(299_999, Scheduler.SinkListener(r))
        DispatchRunnable(s, 6).run(); assertFalse(r.wakeupPending)
        s.elapsedUs = 300_000; DispatchRunnable(s, 6).run()
        // Code 6 sets wakeupPending only once elapsedUs reaches 300000, and 299999 is not enough;
        // reaching the limit also resets elapsedUs to 0.
        assertTrue(r.wakeupPending); assertEquals(0L, s.elapsedUs)
        var flushes = 0
        val l = Latch(2) { flushes++ }
        // Latch(2) flushes once after two runs; a third run stores an IllegalStateException, and
        // after shutDown the pending flush count becomes -1.
        repeat(2) { DispatchRunnable(l, 11).run() }
        assertEquals(1, flushes)
        DispatchRunnable(l, 11).run(); assertTrue(l.internalException is IllegalStateException)
        l.shutDown = true; DispatchRunnable(l, 11).run(); assertEquals(-1L, l.pendingFlushCount)
        var redraws = 0; DispatchRunnable(Refresher { redraws++ }, 19).run(); assertEquals(1, redraws)
        // Code 20 lowers Counter.pending from 3 to 2.
        val c = Counter(3); DispatchRunnable(c, 20).run(); assertEquals(2, c.pending)
        val p = Postable(Choreographer.getInstance()); DispatchRunnable(p, 21).run()
        // Code 21 posts a frame callback; idling for 50 ms lets it run and record a vsync time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); assertTrue(p.lastVsyncNanos > 0)
        assertThrows(ClassCastException::class.java) { DispatchRunnable(Any(), 3).run() }
    }

    @Test fun firebaseMessagingTasks() {
        val fm = FirebaseMessaging()
        val auto = FirebaseDispatch.AutoInit(false, fm)
        val entry = AbstractMap.SimpleEntry(FirebaseDispatch(auto), java.util.concurrent.Executor { it.run() })
        DispatchRunnable(entry, Event(null)).run(); assertEquals(0, fm.syncStarts)
        // The auto-init flag gates the sync: false leaves syncStarts at 0, and true starts one.
        auto.enabled = true; DispatchRunnable(entry, Event(null)).run(); assertEquals(1, fm.syncStarts)
        val prefs = ctx.getSharedPreferences("com.google.android.gms.appid", 0)
        DispatchRunnable(Writer(ArrayDeque(listOf("S!news", "U!sports")), prefs, "topic_operation_queue", ","), 24).run()
        // The writer appends the separator after every operation, so the stored string ends with a
        // comma.
        assertEquals("S!news,U!sports,", prefs.getString("topic_operation_queue", null))
        val tcs = TaskCompletionSource<Void?>()
        val w = IntentWatcher(Intent("com.google.firebase.MESSAGING_EVENT"), tcs)
        DispatchRunnable(w, 25).run()
        // Code 25 completes the task with a null result and logs a warning that names the intent
        // action.
        assertTrue(tcs.task.isComplete); assertNull(tcs.task.result)
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").any { it.type == Log.WARN && it.msg.endsWith("intent: com.google.firebase.MESSAGING_EVENT finishing.") })
    }

    @Test fun clickTracking() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buy = Button(act).apply { text = "Buy" }
        val root = LinearLayout(act).apply { act.setContentView(this) }
        listOf(buy, Button(act), Button(act).apply { text = "a@b.co" }, Button(act).apply { text = "x".repeat(301) }).forEach(root::addView)
        // A null activity does nothing. With the activity, only the button reading Buy gets a
        // listener; the empty text, the email-like text and the 301-character text are skipped.
        DispatchRunnable(Tracker(act), 10).run(); DispatchRunnable(Tracker(null), 10).run()
        assertEquals(listOf(buy), ViewListener.attached.keys.toList())
        // A click records the activity's class name and the button text joined by a colon.
        buy.performClick(); assertEquals(listOf("${act.localClassName}:Buy"), ViewListener.clicks)
        crash.CrashHandler.handleThrowable(Error(), Tracker::class.java)
        root.addView(Button(act).apply { text = "Go" }); DispatchRunnable(Tracker(act), 10).run()
        // After CrashHandler.handleThrowable is called with the Tracker class, a later run leaves
        // the newly added Go button without a listener.
        assertEquals(1, ViewListener.attached.size)
    }

    @Test fun trampolines() {
        val log = mutableListOf<Any?>()
        val ht = HandlerThread("t").apply { start() }
        val q = Queue()
        // Task b sets activeRequest, which stops the queue after it, so c stays pending.
        listOf("a", "b", "c").forEach { s -> q.pendingTasks += QueuedTask { log += s; if (s == "b") q.activeRequest = s } }
        val p = Pending { log += 28 }
        val d = Dispatcher(1) { log += 29 }
        val w = Worker().apply { repeat(2) { queue += Runnable { log += 12 } } }
        // Each pair runs once in map order; code 14 on the HandlerThread quits it, which is why
        // the thread is no longer alive after the join.
        mapOf(9 to MultiAdapter { log += 9 }, 12 to w, 13 to Reader({ log += it }, "r"), 14 to ht, 15 to Updater { log += 15 },
            16 to Controller { log += 16 }, 22 to q, 28 to p, 29 to d).forEach { (k, t) -> DispatchRunnable(t, k).run() }
        // Running code 28 again finds the callback cleared and does nothing; with reporterCount at
        // 0, d's two runs add nothing to the log.
        DispatchRunnable(p, 28).run(); d.reporterCount = 0; repeat(2) { DispatchRunnable(d, 29).run() }
        ht.join(1000); assertFalse(ht.isAlive); assertNull(p.callback); assertEquals(1, q.pendingTasks.size)
        // The Reader's value arrives wrapped as Result.success.
        assertEquals(listOf(9, 12, 12, Result.success("r"), 15, 16, "a", "b", 28, 29), log)
    }

    @Test fun selectorFailure() {
        val errs = mutableListOf<String?>()
        DispatchRunnable(Launcher { errs += it.message }, 18).run(); DispatchRunnable(Opener { errs += it.message }, 23).run()
        // Both launchers fail under the test application context and report the same hint message.
        assertEquals(List(2) { "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context." }, errs)
    }

    @Test fun connectivity() {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!
        val sent = mutableListOf<List<String>>()
        val w = NetworkWatcher({ sent += it }, NetworkWatcher.Connectivity(cm))
        for (internet in listOf(false, true)) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps); DispatchRunnable(w, 26).run()
        }
        // Without the internet capability the watcher reports none; with it, the WiFi transport is
        // reported as wifi.
        assertEquals(listOf(listOf("none"), listOf("wifi")), sent)
    }

    @Test fun processLifecycle() {
        val got = listOf(G_2(0, 0), G_2(1, 0), G_2(1, 1)).map { DispatchRunnable(it, 27).run(); Triple(it.f.events, it.c, it.d) }
        // G_2(0, 0) emits pause and stop and sets both c and d; G_2(1, 0) emits only pause and
        // sets c; G_2(1, 1) emits nothing and sets neither.
        assertEquals(listOf(Triple(listOf(m_2.ON_PAUSE, m_2.ON_STOP), true, true), Triple(listOf(m_2.ON_PAUSE), true, false), Triple(listOf<m_2>(), false, false)), got)
    }
}
