/*
 * Drives MultiTaskRunnable's numbered kinds and the helpers they hand work to under Robolectric,
 * checking each outcome through the shared seen list. Posted work runs only when idle advances the
 * main looper, so assertions on deferred delivery come after an idle call. The tests cover auth
 * callbacks and token refresh, SequentialExecutor, typeface and event hand-offs, a Play services
 * connection, a limited dispatch worker, a loader, Messenger IPC and activity recreation.
 */
package app.auth.dispatch

import android.graphics.Typeface
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.adapter.LiveDataStore
import com.google.android.gms.common.api.internal.*
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.android.gms.common.api.internal.B_2
import com.google.firebase.auth.FirebaseAuth
import common.*
import connection.ConnectionResult
import core.Credential
import core.FirebaseApp
import events.TaskDispatcher
import executor.SequentialExecutor
import font.TypefaceRequest
import listener.AuthResultCallback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import scheduling.DispatchJob
import token.TokenRefresher
import token.UserSession
import java.time.Duration
import java.util.logging.Handler as LogHandler
import java.util.logging.LogRecord
import com.google.android.gms.common.internal.a_2 as GmsClient

@RunWith(RobolectricTestRunner::class)
class MultiTaskRunnableTest {
    /**
     * Callbacks append here in arrival order, so the whole-list assertions check order as well as
     * content.
     */
    private val seen = ArrayList<Any?>()
    private val main = Handler(Looper.getMainLooper())
    private val rec = object : AuthResultCallback() {
        override fun onToken(id: String) { seen += "token:$id" }
        override fun onResponse(r: AuthResponse) { seen += "${r.id}/${r.code}" }
        override fun onCredential(c: Credential) { seen += c }
    }
    /**
     * Advances the main looper's clock by sec seconds and runs whatever is due by then. With 0 it
     * runs only what is already due.
     */
    private fun idle(sec: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(sec))

    @Test fun firebaseAuthDispatch() {
        // The entry must exist beforehand, so the test can show that kind 0 removes it while
        // passing fail to rec.
        K_2.a["+1555"] = 1
        val fail = Credential("bad")
        MultiTaskRunnable(0, ForwardingCallback(rec, "+1555"), fail).run()
        assertEquals(listOf(fail), seen); assertFalse("+1555" in K_2.a)
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("mt-a1"))
        // With g.c set, onMessage with vid produces the response vid/123456 that rec records.
        auth.g.c = "123456"
        ForwardingCallback(auth, rec).onMessage("vid", null)
        // Both listeners are added after the message, yet each still receives auth once idle runs,
        // so the list ends with auth twice.
        auth.addAuthStateListener { seen += it }; auth.addIdTokenListener { seen += it }; idle()
        assertEquals(listOf(fail, "vid/123456", auth, auth), seen)

        // Records each getIdToken call with its forceRefresh flag, so the refresh is visible in
        // seen.
        auth.f = object : UserSession("u", "t") {
            override fun getIdToken(forceRefresh: Boolean) = super.getIdToken(forceRefresh).also { seen += "refresh:$forceRefresh" }
        }
        val refresher = TokenRefresher("mt-a1", main)
        // Thirty idle seconds are enough for the scheduled refresh, which requests a forced token
        // and leaves delayMs at 60000.
        refresher.schedule(); idle(30)
        assertEquals("refresh:true", seen.last()); assertEquals(60_000L, refresher.delayMs)
        // An unknown app name fails with NullPointerException when run, while an empty name is
        // rejected at construction.
        assertThrows(NullPointerException::class.java) { MultiTaskRunnable(refresher, "mt-none").run() }
        assertThrows(IllegalArgumentException::class.java) { MultiTaskRunnable(refresher, "") }

        seen.clear()
        val cbA = ForwardingCallback(rec, "a")
        // Kind 11 hands cbA, and not rec, to the lambda, even though the E_2 holds both.
        MultiTaskRunnable(11, H_2 { seen += it }, j1_2(E_2().apply { h += cbA; h += rec })).run()
        val sms = M_2().apply { c["k"] = O_2("vid").apply { callbacks += rec }; c["j"] = O_2("vid2").apply { i = true; callbacks += rec } }
        // Both 1000 timeouts fire within one idle second. Only k, whose i is unset, sends
        // token:vid to rec, yet both entries are removed.
        sms.scheduleTimeout("k", main, 1000); sms.scheduleTimeout("j", main, 1000)
        idle(1)
        assertEquals(listOf<Any?>(cbA, "token:vid"), seen); assertTrue(sms.c.isEmpty())
    }

    @Test fun sequentialExecutor() {
        val logs = ArrayList<LogRecord>()
        SequentialExecutor.logger.addHandler(object : LogHandler() {
            override fun publish(r: LogRecord) { logs += r }
            override fun flush() {}
            override fun close() {}
        })
        val submitted = ArrayList<Runnable>()
        // The delegate only collects workers, so nothing runs until the test runs one itself.
        val ex = SequentialExecutor { submitted += it }
        ex.execute { seen += submitted[0].toString() }
        ex.execute { throw IllegalStateException("b") }
        ex.execute { seen += "c" }
        // Three executes submit just one worker, and it reports QUEUED until it runs.
        assertEquals(1, submitted.size); assertEquals("SequentialExecutorWorker{state=QUEUED}", submitted[0].toString())
        // One run drains all three tasks in order. The first sees running= in the worker's text,
        // the throwing second is logged once, and c still runs.
        submitted[0].run()
        assertTrue((seen[0] as String).startsWith("SequentialExecutorWorker{running=")); assertEquals("c", seen[1])
        assertEquals(1, logs.size); assertEquals(1, ex.state); assertEquals(1L, ex.runCount)
    }

    @Test fun handOffs() {
        // The callback gets the bold typeface after idle. A null callback is accepted and delivers
        // nothing.
        TypefaceRequest(widget.TypefaceCallback { seen += it }).onTypefaceRetrieved(Typeface.DEFAULT_BOLD, main)
        TypefaceRequest(null).onTypefaceRetrieved(Typeface.DEFAULT, main); idle()
        // Kind 6 gives x to the consumer and kind 7 gives ev to the dispatcher, and both land
        // after the typeface in seen.
        MultiTaskRunnable(6, app.callback.ValueConsumer<Any?> { seen += it }, "x").run()
        val ev = object : events.PendingEvent {}
        MultiTaskRunnable(7, ev, events.EventDispatcher { seen += it }).run()
        assertEquals(listOf(Typeface.DEFAULT_BOLD, "x", ev), seen)
    }

    @Test fun playServicesConnection() {
        val mgr = e_2(); val key = a_2("api", null)
        // The listener stored under key records the status code of each result it receives.
        mgr.A[key] = object : t_2 { override fun n(result: ConnectionResult, e: Exception?) { seen += result.statusCode } }
        val client = GmsClient()
        val state = signin.SignInState(mgr, client, key)
        // Result 7 is passed on to the listener, while result 0 leaves both the client and the
        // state connected.
        state.onReportServiceBinding(ConnectionResult(7, null, null), main)
        state.onReportServiceBinding(ConnectionResult(0, null, null), main)
        // A client whose i throws SecurityException makes the listener record 10 and leaves the
        // broker message as its disconnectReason.
        val broken = object : GmsClient() { override fun i(accessor: AccountAccessor?, scopes: Set<*>) = throw SecurityException("no") }
        signin.SignInState(mgr, broken, key).onReportServiceBinding(ConnectionResult(0, null, null), main); idle()
        assertEquals(listOf<Any?>(7, 10), seen); assertTrue(client.connected && state.connected)
        assertEquals("Failed to get service from broker.", broken.disconnectReason)

        // m_2 built with k("L", "x") notifies L, while m_2(null) notifies nothing, so L stays
        // last.
        m_2(k("L", "x")).notifyListener { seen += it }
        m_2(null).notifyListener { seen += it }
        assertEquals("L", seen.last())

        val impl = object : AccountAccessor { override fun asBinder(): android.os.IBinder? = null }
        // Attaching impl under the account-accessor descriptor lets the binder resolve to impl,
        // which becomes state.accessor.
        val binder = Binder().apply { attachInterface(impl, "com.google.android.gms.common.internal.IAccountAccessor") }
        val signIn = GmsClient().apply { connected = true }
        val ok = ConnectionResult(0, null, null)
        B_2(state, signIn, setOf("email")).onSignInComplete(account.ResolveAccountResult(ok, AccountResponseHolder(ok, binder)), main)
        // After both replies, signIn is disconnected, 4 is last in seen, and GoogleApiManager's
        // last log is at ASSERT level.
        B_2(state, signIn, setOf("email")).onSignInComplete(account.ResolveAccountResult(ok, AccountResponseHolder(ok, null)), main); idle()
        assertSame(impl, state.accessor); assertFalse(signIn.connected); assertEquals(4, seen.last())
        assertEquals(Log.ASSERT, ShadowLog.getLogsForTag("GoogleApiManager").last().type)
    }

    @Test fun limitedDispatcherWorker() {
        val handed = ArrayList<Runnable>()
        // The dispatcher always accepts and keeps each block handed to it, so the test runs the
        // worker by hand.
        val job = DispatchJob(object : TaskDispatcher {
            override fun shouldDispatch(job: DispatchJob) = true
            override fun dispatch(job: DispatchJob, block: Runnable) { handed += block }
        }, 1)
        val errors = ArrayList<Throwable>()
        val old = Thread.currentThread().uncaughtExceptionHandler
        // Task 3's exception goes to the thread's uncaught handler. The handler is swapped here to
        // capture it and restored after the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors += e }
        // Eighteen tasks are queued. The first turn runs 0 to 15 except 3, so one turn takes at
        // most 16 tasks before the worker hands itself back.
        repeat(18) { n -> job.dispatch { check(n != 3) { "t3" }; seen += n } }
        handed[0].run()
        Thread.currentThread().uncaughtExceptionHandler = old
        assertEquals((0..15).filter { it != 3 }, seen); assertEquals("t3", errors.single().message)
        assertEquals(2, handed.size); assertSame(handed[0], handed[1])
        // The same worker's second turn runs 16 and 17 and leaves no workers running.
        handed[1].run()
        assertEquals(listOf(16, 17), seen.takeLast(2)); assertEquals(0, job.runningWorkers)
    }

    @Test fun loaderResult() {
        val runs = ArrayList<Runnable>()
        var n = 0
        // Loads run only when the test runs the collected runnables, and successive loads return
        // v1, v2 and so on.
        val store = LiveDataStore({ runs += it }) { "v${++n}" }.apply { liveData = androidx.lifecycle.A_2() }
        store.startLoading()
        val first = store.currentTask as loader.ObserverWrapper
        // Restarting while the first task is submitted makes it the cancelTask and holds back the
        // new task, so runs stays at 1.
        store.startLoading()
        assertSame(first, store.cancelTask); assertEquals(1, runs.size)
        // The cancelled first load ends at status 3 without posting a value. Only then is the
        // waiting task submitted.
        runs[0].run(); idle()
        assertNull(store.liveData!!.value); assertEquals(3, first.status); assertEquals(2, runs.size)
        // The second load returns v2 because the first used up v1. That value is posted and
        // currentTask is cleared.
        runs[1].run(); idle()
        assertEquals("v2", store.liveData!!.value); assertNull(store.currentTask)
    }

    @Test fun messengerIpc() {
        val ex = java.util.concurrent.ScheduledThreadPoolExecutor(1)
        // Each pair is a request with the given id and a client built on the single-thread
        // executor.
        val mk = { id: Int -> ipc.IpcRequest(id, 2, android.os.Bundle()) to ipc.IpcClient(ipc.IpcClient.Host(ex)) }
        val (req, client) = mk(7); client.queue += req
        val service = android.os.Messenger(Handler(Looper.getMainLooper()) { seen += it.arg1; true })
        // Kind 15 with the service binder sends the request, which the handler sees as arg1 7. It
        // keeps the request pending under 7 with the client at state 2.
        MultiTaskRunnable(15, client, service.binder).run()
        // Waiting on an empty task lets earlier work on the single executor thread finish before
        // idle delivers the message.
        ex.submit {}.get(); idle()
        assertEquals(listOf<Any?>(7), seen); assertSame(req, client.pending[7]); assertEquals(2, client.state)
        // Running the one scheduled task by hand fails the request with a timeout. The client
        // moves to state 3 with nothing pending.
        ex.queue.single().run(); ex.shutdownNow()
        assertEquals("Timed out waiting for response", req.result.task.exception!!.message)
        assertEquals(0, client.pending.size()); assertEquals(3, client.state)
        val (lost, dead) = mk(8); dead.queue += lost
        // A null binder fails the queued request with a null-connection message and sets state 4.
        MultiTaskRunnable(15, dead, null).run()
        assertEquals("Null service connection", lost.result.task.exception!!.message); assertEquals(4, dead.state)
        val bad = mk(9).second
        // A plain Binder yields no messenger, and the client also ends at state 4.
        MultiTaskRunnable(15, bad, Binder()).run()
        assertNull(bad.messenger); assertEquals(4, bad.state)
    }

    @Test fun activityRecreation() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val act = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup()
        // The tracker is registered for lifecycle callbacks and driven through kinds 17, 18 and
        // 19. Afterwards the activity is stopped, and once destroyed it is the tracker's current
        // activity.
        val tracker = recreate.RecreationTracker(null)
        app.registerActivityLifecycleCallbacks(tracker)
        MultiTaskRunnable(17, tracker, act.get()).run()
        MultiTaskRunnable(18, app, tracker).run()
        MultiTaskRunnable(19, org.robolectric.RuntimeEnvironment.getActivityThread(), act.get().activityToken).run()
        assertTrue(org.robolectric.util.ReflectionHelpers.getField(act.get(), "mStopped"))
        act.destroy()
        assertSame(act.get(), tracker.current)
    }
}
