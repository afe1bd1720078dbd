/*
 * Wraps one target object and an integer kind in a Runnable; run() casts the target to the type
 * that kind expects and performs one small action on it, such as posting audio session setup,
 * sending an analytics event, delivering a channel message, draining a queue or saving a deque to
 * preferences. Any kind not matched, including values above 28, falls through to Dispatcher.flush.
 * The target must match its kind's expected type, or the cast throws ClassCastException when run()
 * executes. The secondary constructors fix the kind for three target types, so callers cannot pair
 * them with the wrong kind.
 */
package app.plugin.bridge

import android.app.Activity
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.HandlerThread
import android.util.Log
import android.view.View
import androidx.lifecycle.G_2
import androidx.lifecycle.m_2
import app.activity.Dispatcher
import app.activity.Pending
import app.adapter.MultiAdapter
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.audio.AudioHelper
import app.channel.Notifier
import app.codec.Latch
import app.control.Controller
import app.core.AudioRenderer
import app.core.NetworkStates
import app.core.Scheduler
import app.credentials.Launcher
import app.display.Counter
import app.display.Postable
import app.display.Refresher
import app.errors.LaunchException
import app.events.Event
import app.media.Logger
import app.media.LooperHandler
import app.media.Muxer
import app.media.PendingTask
import app.network.NetworkWatcher
import app.picker.Opener
import app.player.PlayerController
import app.plugins.core.FirebaseDispatch
import app.plugins.core.IntentWatcher
import app.present.Presenter
import app.privacy.ViewFilter
import app.queue.Queue
import app.safety.CrashGuard
import app.storage.Writer
import app.tasks.QueuedTask
import app.tracking.Tracker
import app.tracking.ViewListener
import app.tracking.ViewScanner
import app.update.Updater
import app.util.ViewUtils
import app.work.Reader
import app.work.ResultFactory
import app.work.Worker
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayDeque

/**
 * Runs one of several small tasks on [target], selected by [kind].
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * The int argument is ignored; this always produces kind 1, which sends an analytics event
     * through the holder.
     */
    constructor(holder: ComponentHolder, unused: Int) : this(target = holder, kind = 1)
    /**
     * The event argument is ignored; only the entry is kept, and run() later reads its key as a
     * FirebaseDispatch.
     */
    constructor(entry: MutableMap.MutableEntry<*, *>, unused: Event) : this(target = entry, kind = 7)
    /**
     * The holder is discarded; the channel itself becomes the target, so kind 2 operates on the
     * ChannelState alone.
     */
    constructor(holder: ComponentHolder, channel: ChannelState) : this(target = channel, kind = 2)

    override fun run() {
        when (kind) {
            0 -> {
                val state = target as SessionState
                val config = state.sessionConfig
                val context = state.context
                val generated = AudioHelper.getAudioManager(context).generateAudioSessionId()
                // AudioManager reports failure as -1, which is stored as 0 instead, so a failed
                // generation yields session id 0 rather than a negative id.
                config.audioSessionId = if (generated == -1) 0 else generated
                val sessionId = config.audioSessionId as Int
                val task = PendingTask(config, sessionId, 0)
                val handler = config.callbackHandler as LooperHandler
                // Only post while the handler's thread is still running.
                if (handler.handler.looper.thread.isAlive) {
                    handler.post(task)
                }
            }

            1 -> {
                val analytics = (target as ComponentHolder).analytics
                analytics.sendEvent(analytics.currentEventTime(), 1034, EventAction(19))
            }

            2 -> {
                val channel = target as ChannelState
                try {
                    synchronized(channel) {}
                    try {
                        // markProcessed(true) in the finally block runs even if handleMessage
                        // throws, so the message is still marked processed.
                        channel.target.handleMessage(channel.type, channel.payload)
                    } finally {
                        channel.markProcessed(true)
                    }
                } catch (e: DeliveryException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // A DeliveryException is logged and then rethrown unchecked, so it propagates
                    // out of run().
                    throw RuntimeException(e)
                }
            }

            3 -> target as PlayerController

            4 -> {
                val analytics = target as Analytics
                // The event is sent before the listeners are released.
                analytics.sendEvent(analytics.currentEventTime(), 1028, EventAction(27))
                analytics.listeners.release()
            }

            5 -> (target as Muxer).queueEvent(-1, AnalyticsEvent(21))

            6 -> {
                val scheduler = target as Scheduler
                // The flag is set only once the elapsed count reaches the threshold, which then
                // resets to 0. For example, 300000 triggers it and 299999 does not.
                if (scheduler.elapsedUs >= 300000L) {
                    (scheduler.sinkListener.renderer as AudioRenderer).wakeupPending = true
                    scheduler.elapsedUs = 0L
                }
            }

            7 -> {
                val initState = ((target as Map.Entry<*, *>).key as FirebaseDispatch).initState
                // FirebaseMessaging is called only when initState.b() returns true; otherwise this
                // kind does nothing.
                if (initState.b()) {
                    (initState.d as FirebaseMessaging).l()
                }
            }

            8 -> (target as Notifier).notImplemented()

            9 -> (target as MultiAdapter).update()

            10 -> {
                val tracker = target as Tracker
                // The whole scan is skipped while CrashGuard has Tracker disabled.
                if (!CrashGuard.isDisabled(Tracker::class.java)) {
                    try {
                        val activityRef = tracker.activityRef
                        val rootView = ViewUtils.getRootView(activityRef.get() as Activity?)
                        val activity = activityRef.get() as Activity?
                        if (rootView != null && activity != null) {
                            val views = ViewScanner.collectViews(rootView)
                            for (index in 0 until views.size) {
                                val child = views[index] as View
                                if (ViewFilter.shouldSkip(child)) {
                                    continue
                                }
                                val text = ViewScanner.getText(child)
                                // Only views whose text has 1 to 300 characters get a listener, so
                                // empty text and anything of 301 or more characters are skipped.
                                if (text.length > 0 && text.length <= 300) {
                                    ViewListener.attach(child, rootView, activity.localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // ignored
                    } catch (e: Throwable) {
                        // Ordinary exceptions are swallowed above; any other Throwable is passed
                        // to CrashGuard with Tracker as the source.
                        CrashGuard.handleThrowable(e, Tracker::class.java)
                    }
                }
            }

            11 -> {
                val latch = target as Latch
                synchronized(latch.lock) {
                    // After shutdown, a decrement is never applied, so a late call cannot flush.
                    if (!latch.shutDown) {
                        latch.pendingFlushCount -= 1L
                        val count = latch.pendingFlushCount
                        // Only the call that brings the count to exactly 0 flushes. For example,
                        // from 2 the first run leaves 1 and the second flushes; a third run would
                        // reach -1 and record an IllegalStateException instead.
                        if (count <= 0L) {
                            if (count < 0L) {
                                val error = IllegalStateException()
                                synchronized(latch.lock) {
                                    latch.internalException = error
                                }
                            } else {
                                latch.flushInternal()
                            }
                        }
                    }
                }
            }

            12 -> Worker.drain(target as Worker)

            13 -> {
                val reader = target as Reader
                reader.sink.deliver(ResultFactory.create(reader.payload))
            }

            14 -> (target as HandlerThread).quit()

            15 -> (target as Updater).refresh()

            16 -> (target as Controller).preload()

            17 -> (target as Presenter).result.notImplemented()

            18 -> (target as Launcher).getCallback()
                .onError(LaunchException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))

            19 -> (target as Refresher).frameDriver.redraw()

            20 -> (target as Counter).pending--

            21 -> {
                val postable = target as Postable
                postable.choreographer.postVsyncCallback(postable)
            }

            22 -> {
                val queue = target as Queue
                val tasks = queue.pendingTasks
                // Tasks run in order from the head. The loop stops as soon as activeRequest
                // becomes non-null, which a task itself may cause, leaving the remaining tasks
                // queued.
                while (!tasks.isEmpty() && queue.activeRequest == null) {
                    (tasks[0] as QueuedTask).action.run()
                    // The task is removed only after it has run, so it stays at the head while it
                    // executes, and it stays in the list if it throws.
                    tasks.removeAt(0)
                }
            }

            23 -> (target as Opener).getCallback()
                .onError(LaunchException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))

            24 -> {
                val writer = target as Writer
                // Holding the deque's monitor keeps other code that synchronizes on it from
                // changing the deque during the iteration below.
                synchronized(writer.items as ArrayDeque<*>) {
                    val editor = (writer.preferences as SharedPreferences).edit()
                    val key = writer.key as String
                    val builder = StringBuilder()
                    for (item in writer.items as ArrayDeque<*>) {
                        builder.append(item as String)
                        // Every item, the last included, is followed by the separator. For
                        // example, items "a" and "b" with "," are saved as "a,b,".
                        builder.append(writer.separator as String)
                    }
                    // apply() updates the preferences in memory at once and writes them to disk
                    // asynchronously.
                    editor.putString(key, builder.toString()).apply()
                }
            }

            25 -> {
                val watcher = target as IntentWatcher
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + watcher.intent.action + " finishing."
                )
                // trySetResult completes the task only if it is not already complete, so a late
                // timeout does not fail when the intent has already finished.
                watcher.completion.trySetResult(null)
            }

            26 -> {
                val watcher = target as NetworkWatcher
                val sink = watcher.sink
                val manager = watcher.connectivity.manager as ConnectivityManager
                sink.send(NetworkStates.fromCapabilities(manager.getNetworkCapabilities(manager.activeNetwork)))
            }

            27 -> {
                val owner = target as G_2
                val registry = owner.f
                if (owner.b == 0) {
                    owner.c = true
                    // ON_PAUSE is sent, and c set, only when b is 0.
                    registry.e(m_2.ON_PAUSE)
                }
                // ON_STOP requires a to be 0 and c to be true, so it is sent only after the pause
                // branch has set c, either in this run or an earlier one.
                if (owner.a == 0 && owner.c) {
                    registry.e(m_2.ON_STOP)
                    owner.d = true
                }
            }

            28 -> {
                val pending = target as Pending
                val callback = pending.callback
                if (callback != null) {
                    // The callback is cleared only after it returns, so it runs at most once per
                    // assignment unless it throws, in which case it stays set.
                    callback.run()
                    pending.callback = null
                }
            }

            else -> Dispatcher.flush(target as Dispatcher)
        }
    }
}
