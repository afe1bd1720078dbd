package app.plugin.bridge

import android.content.Intent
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
import org.robolectric.shadows.ShadowLog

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
        assertEquals(listOf(0 to 1), seen)
        val t = HandlerThread("s").apply { start() }
        val h = Handler(t.looper)
        t.quit(); t.join()
        val dead = SessionState.Config(null, LooperHandler(h)) { o, n -> seen += o to n }
        DispatchRunnable(SessionState(ctx, dead), 0).run()
        assertTrue(dead.audioSessionId as Int > 0)
        assertEquals(0, dead.foreground)
    }

    @Test fun playerAnalyticsAndInternals() {
        val a = Analytics { 5L }
        DispatchRunnable(ComponentHolder(a), 3).run()
        DispatchRunnable(a, 4).run(); DispatchRunnable(a, 4).run()
        assertEquals(listOf(Triple(5L, 1034, 19), Triple(5L, 1028, 27)), a.listeners.received)
        val m = Muxer(); DispatchRunnable(m, 5).run()
        assertEquals(listOf(-1 to 21), m.queued)
        val got = mutableListOf<Any?>()
        val msg = ChannelState({ t, p -> got.addAll(listOf(t, p)) }, 7, "p")
        DispatchRunnable(ComponentHolder(a), msg).run()
        assertEquals(listOf(7, "p"), got); assertTrue(msg.processed)
        val e = DeliveryException("x")
        val bad = ChannelState({ _, _ -> throw e }, 1, null)
        assertSame(e, assertThrows(RuntimeException::class.java) { DispatchRunnable(ComponentHolder(a), bad).run() }.cause)
        assertTrue(bad.processed)
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerImplInternal").any { it.type == Log.ERROR })
        val r = AudioRenderer(); val s = Scheduler(299_999, Scheduler.SinkListener(r))
        DispatchRunnable(s, 6).run(); assertFalse(r.wakeupPending)
        s.elapsedUs = 300_000; DispatchRunnable(s, 6).run()
        assertTrue(r.wakeupPending); assertEquals(0L, s.elapsedUs)
        var flushes = 0
        val l = Latch(2) { flushes++ }
        repeat(2) { DispatchRunnable(l, 11).run() }
        assertEquals(1, flushes)
        DispatchRunnable(l, 11).run(); assertTrue(l.internalException is IllegalStateException)
        l.shutDown = true; DispatchRunnable(l, 11).run(); assertEquals(-1L, l.pendingFlushCount)
        var redraws = 0; DispatchRunnable(Refresher { redraws++ }, 19).run(); assertEquals(1, redraws)
        val c = Counter(3); DispatchRunnable(c, 20).run(); assertEquals(2, c.pending)
        val p = Postable(Choreographer.getInstance()); DispatchRunnable(p, 21).run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); assertTrue(p.lastVsyncNanos > 0)
        assertThrows(ClassCastException::class.java) { DispatchRunnable(Any(), 3).run() }
    }

    @Test fun firebaseMessagingTasks() {
        val fm = FirebaseMessaging()
        val auto = FirebaseDispatch.AutoInit(false, fm)
        val entry = AbstractMap.SimpleEntry(FirebaseDispatch(auto), java.util.concurrent.Executor { it.run() })
        DispatchRunnable(entry, Event(null)).run(); assertEquals(0, fm.syncStarts)
        auto.enabled = true; DispatchRunnable(entry, Event(null)).run(); assertEquals(1, fm.syncStarts)
        val prefs = ctx.getSharedPreferences("com.google.android.gms.appid", 0)
        DispatchRunnable(Writer(ArrayDeque(listOf("S!news", "U!sports")), prefs, "topic_operation_queue", ","), 24).run()
        assertEquals("S!news,U!sports,", prefs.getString("topic_operation_queue", null))
        val tcs = TaskCompletionSource<Void?>()
        val w = IntentWatcher(Intent("com.google.firebase.MESSAGING_EVENT"), tcs)
        DispatchRunnable(w, 25).run()
        assertTrue(tcs.task.isComplete); assertNull(tcs.task.result)
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").any { it.type == Log.WARN && it.msg.endsWith("intent: com.google.firebase.MESSAGING_EVENT finishing.") })
    }
}
