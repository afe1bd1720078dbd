/*
 * Runs one of many unrelated background jobs, chosen by the integer taskType, with two untyped
 * arguments that each job casts to the types it expects. If an argument has the wrong type, the
 * job fails with a ClassCastException when run() executes. Several jobs first return early if
 * CrashHandler.isDisabled reports their class, and send any Throwable to CrashHandler.handleError
 * under that same class. Cases 19 and 21 create new TaskRunnable instances with codes 20 and 22
 * and start them on new threads. Any code not listed, including negative values, falls to the
 * tile-request branch at the end.
 */
package org.apache.tika.parser.external

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import androidx.lifecycle.N_2
import audio.AudioState
import callback.CallbackWrapper
import channel.PigeonChannel
import clients.ClientRegistry
import com.google.android.gms.tasks.TaskCompletionSource
import config.ConfigProvider
import crash.CrashHandler
import download.Downloader
import encoding.Encodings
import events.Event
import events.EventBatch
import events.EventLogger
import events.EventQueue
import events.EventStore
import events.TokenKey
import helpers.EventLogHelper
import helpers.IndexScheduler
import helpers.PigeonCodecs
import holder.ValueHolder
import indexing.IndexTask
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import locks.LockManager
import maps.Tile
import maps.TileOverlayApi
import media.AudioSetup
import media.Dispatcher
import media.LockManagerHolder
import media.NetworkMonitor
import media.TelephonyListener
import media.ValueUpdate
import org.apache.tika.embedder.ExternalEmbedder
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import receiver.ConnectivityReceiver
import recent.RecentItems
import registry.Registry
import reply.ReplyHandler
import request.TileRequest
import sdk.AppConfig
import sdk.AppUtils
import sdk.Listener
import sdk.PendingCallback
import sdk.RequestBatch
import sdk.Response
import tiles.TileContext
import tracking.TextFieldTracker
import transform.ValueTransform
import utils.CollectionUtils
import utils.Lists
import utils.SessionUtils

/**
 * firstArg and secondArg mean different things for each taskType. The secondary constructor at the
 * bottom swaps its two stream arguments so they line up with the casts in case 6.
 */
class TaskRunnable(val taskType: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                // Passes the process and the stream straight to ExternalParser.b, with no error
                // handling here.
                ExternalParser.b(firstArg as Process, secondArg as InputStream)
            }
            1 -> {
                AsyncProcessor.a(firstArg as AsyncProcessor, secondArg as TotalCounter)
            }
            2 -> {
                // Case 2 first hands every queued response to its listener, and only then runs
                // each pending callback of the batch. Listeners therefore see their responses
                // before any callback runs.
                val list = firstArg as ArrayList<*>
                val requestBatch = secondArg as RequestBatch
                val n = list.size
                for (i in 0 until n) {
                    // Each list element must be a Pair whose first is a Listener and whose second
                    // is a Response; any other element throws.
                    val pair = list[i] as Pair<*, *>
                    (pair.first as Listener).onResponse(pair.second as Response)
                }
                val callbacks = requestBatch.callbacks
                val n2 = callbacks.size
                for (j in 0 until n2) {
                    (callbacks[j] as PendingCallback).runnable.run()
                }
            }
            3 -> {
                val tokenKey = firstArg as TokenKey
                val event = secondArg as Event
                // If event queuing is disabled, the event is dropped without being queued or
                // flushed.
                if (CrashHandler.isDisabled(EventQueue::class.java)) {
                    return
                }
                try {
                    // The cache is locked only while adding. If find returns null for this key,
                    // the event is silently not added.
                    synchronized(EventQueue.cache) {
                        tokenKey?.let { key ->
                            EventQueue.cache.find(key)
                        }?.add(event)
                    }
                    EventLogger.TAG
                    // Flush right away once enough events are queued, otherwise schedule a delayed flush
                    if (N_2.r() == 2 || EventQueue.cache.size() <= 100) {
                        // A delayed flush is already pending, so returning here keeps it to one
                        // scheduled flush instead of stacking another.
                        if (EventQueue.flushFuture != null) {
                            return
                        }
                        // The handle is stored in flushFuture so that later events see the pending
                        // flush and skip scheduling.
                        EventQueue.flushFuture = EventQueue.scheduler.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS)
                    } else {
                        EventQueue.flush(5)
                    }
                } catch (th: Throwable) {
                    CrashHandler.handleError(th, EventQueue::class.java)
                }
            }
            4 -> {
                val tokenKey = firstArg as TokenKey
                val eventBatch = secondArg as EventBatch
                if (CrashHandler.isDisabled(EventQueue::class.java)) return
                try {
                    // Persists the batch under its token key. A failure is reported to
                    // CrashHandler rather than thrown out of run().
                    EventStore.persist(tokenKey, eventBatch)
                } catch (th: Throwable) {
                    CrashHandler.handleError(th, EventQueue::class.java)
                }
            }
            5 -> {
                val context = firstArg as Context
                val eventLogger = secondArg as EventLogger
                val bundle = Bundle()
                // strArr and strArr2 are parallel arrays: the class name at index i decides the
                // bundle key at the same index. The loop bound of 11 relies on both arrays having
                // exactly 11 entries.
                val strArr = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val strArr2 = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                var bitmask = 0
                for (i4 in 0 until 11) {
                    try {
                        // Class.forName succeeds only if the class is on the classpath. Missing
                        // classes are skipped and leave both their key and their bit unset.
                        Class.forName(strArr[i4])
                        bundle.putInt(strArr2[i4], 1)
                        // Bit i marks class i. For example, if only entries 0 and 9 load, the
                        // bitmask is 1 | 512 = 513.
                        bitmask = bitmask or (1 shl i4)
                    } catch (unused: ClassNotFoundException) {
                    }
                }
                val sharedPrefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the set of found classes differs from the stored
                // one. If nothing is found and nothing was stored, 0 equals the default 0 and no
                // event is logged.
                if (sharedPrefs.getInt("kitsBitmask", 0) != bitmask) {
                    // The new mask is saved with apply, which writes asynchronously, before the
                    // event is logged.
                    sharedPrefs.edit().putInt("kitsBitmask", bitmask).apply()
                    eventLogger.logSdkEvent("fb_sdk_initialize", bundle)
                }
            }
            6 -> {
                // The secondary constructor stores its InputStream in secondArg and its
                // OutputStream in firstArg, so this call receives them in its own order.
                ExternalEmbedder.a(secondArg as InputStream, firstArg as OutputStream)
            }
            7 -> {
                val view = firstArg as View
                val textFieldTracker = secondArg as TextFieldTracker
                if (CrashHandler.isDisabled(TextFieldTracker::class.java)) return
                try {
                    // Views that are not EditText are ignored without error.
                    if (view is EditText) {
                        textFieldTracker.track(view as EditText)
                    }
                } catch (th2: Throwable) {
                    CrashHandler.handleError(th2, TextFieldTracker::class.java)
                }
            }
            8 -> {
                val onMapClickListener = firstArg as Registry
                val taskCompletionSource = secondArg as TaskCompletionSource<Any>
                val onMapClickListener2 = Registry.instances
                try {
                    // Releases the given registry before the shared instances collection is
                    // cleared. The task completes with null only if both steps succeed; otherwise
                    // it completes with the exception.
                    onMapClickListener.release()
                    Registry.instances.clear()
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            9 -> {
                val context2 = firstArg as Context
                // The audio manager is stored in the shared AudioState field before start() is
                // called on the setup object.
                AudioState.audioManager = context2.getSystemService("audio") as AudioManager
                (secondArg as AudioSetup).start()
            }
            10 -> {
                val i5 = firstArg as Int?
                val list2 = secondArg as List<Any>
                // The list is merged only when the id is absent from the ignored set and present
                // in the pending set.
                if (CollectionUtils.contains(RecentItems.ignored, i5)) {
                    return
                }
                if (!CollectionUtils.contains(RecentItems.pending, i5)) {
                    return
                }
                // The retry counter limits how often lists are prepended. After five merges the
                // sixth call clears the buffer and resets the counter to 0 instead of adding.
                if (RecentItems.retries >= 5) {
                    RecentItems.buffer().clear()
                    RecentItems.retries = 0
                    return
                }
                // addAll at index 0 puts the new items ahead of anything already buffered.
                RecentItems.buffer().addAll(0, list2)
                RecentItems.retries++
            }
            11 -> {
                val str13 = firstArg as String
                val taskCompletionSource2 = secondArg as TaskCompletionSource<Any>
                ClientRegistry.instances
                try {
                    // An IllegalStateException from start() is swallowed and the task still
                    // completes with null. Any other exception from creating or starting the
                    // downloader fails the task.
                    val downloader = Downloader.create(str13)
                    try {
                        downloader.start()
                    } catch (e2: IllegalStateException) {
                    }
                    taskCompletionSource2.setResult(null)
                } catch (e3: Exception) {
                    taskCompletionSource2.setException(e3)
                }
            }
            12 -> {
                val str14 = firstArg as String
                val bundle2 = secondArg as Bundle
                if (CrashHandler.isDisabled(EventLogHelper::class.java)) {
                    return
                }
                try {
                    // A new EventLogger is built for each call, from the application context and a
                    // null second argument.
                    EventLogger(AppUtils.getContext(), null as String?).logEvent(str14, bundle2)
                } catch (th3: Throwable) {
                    CrashHandler.handleError(th3, EventLogHelper::class.java)
                }
            }
            13 -> {
                val indexScheduler = firstArg as IndexScheduler
                val indexTask = secondArg as IndexTask
                if (CrashHandler.isDisabled(IndexScheduler::class.java)) return
                try {
                    try {
                        // Cancelling the previous timer first keeps only one repeating index job
                        // alive per scheduler.
                        val timer = indexScheduler.timer
                        timer?.cancel()
                        // Clearing lastHash means the next hash comparison in case 14 cannot
                        // match, so the next request is always scheduled.
                        indexScheduler.lastHash = null
                        val timer2 = Timer()
                        // The task runs once right away, with a delay of 0, and then every 1000 ms
                        // on the new timer.
                        timer2.scheduleAtFixedRate(indexTask, 0L, 1000L)
                        indexScheduler.timer = timer2
                    } catch (e4: Exception) {
                        // Scheduling errors are only logged here. The outer catch handles anything
                        // else thrown from the block.
                        Log.e(IndexScheduler.TAG, "Error scheduling indexing job", e4)
                    }
                } catch (th4: Throwable) {
                    CrashHandler.handleError(th4, IndexScheduler::class.java)
                }
            }
            14 -> {
                val str15 = firstArg as String
                val indexScheduler2 = secondArg as IndexScheduler
                if (CrashHandler.isDisabled(IndexScheduler::class.java)) return
                try {
                    // The string is encoded with Encodings.charset, so the hash depends on that
                    // charset as well as on the text.
                    val bytes = str15.toByteArray(Encodings.charset)
                    // Hex-encoded MD5 of the input, or null when MD5 is unavailable
                    var string: String? = null
                    val hash = try {
                        MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {
                        null
                    }
                    if (hash != null) {
                        val digest = hash.digest(bytes)
                        val sb = StringBuilder()
                        for (b8 in digest) {
                            // Each digest byte becomes two lowercase hex digits, high nibble
                            // first. For byte -81, toInt() gives -81, shr 4 gives -6, and masking
                            // with 15 gives 10, so "a" is written; -81 and 15 gives 15, so "f" is
                            // written.
                            sb.append(Integer.toHexString((b8.toInt() shr 4) and 15))
                            sb.append(Integer.toHexString(b8.toInt() and 15))
                        }
                        string = sb.toString()
                    }
                    AppConfig.lastChecked
                    val current = ConfigProvider.current()
                    // A request is scheduled when MD5 is unavailable (string is null) or the hash
                    // differs from the scheduler's lastHash. An identical input after a scheduled
                    // request with that hash is skipped.
                    if (string == null || !string.equals(indexScheduler2.lastHash)) {
                        IndexScheduler.TAG
                        // The computed hash, possibly null, is passed to schedule along with the
                        // built request.
                        indexScheduler2.schedule(SessionUtils.buildRequest(str15, current, AppUtils.getExecutor()), string)
                    }
                } catch (th5: Throwable) {
                    CrashHandler.handleError(th5, IndexScheduler::class.java)
                }
            }
            15 -> {
                val intent = firstArg as Intent
                val countDownLatch = secondArg as CountDownLatch
                // Both the intent and the latch are handed to the messaging service object z.
                FlutterFirebaseMessagingBackgroundService.z.o(intent, countDownLatch)
            }
            16 -> {
                val valueHolder = firstArg as ValueHolder<Any>
                val valueTransform = secondArg as ValueTransform<Any>
                // The transformed value is stored in the holder before the update is built, so the
                // update carries the new value.
                valueHolder.value = valueTransform.apply(valueHolder.value)
                val obj = valueHolder.value
                val update = ValueUpdate(valueHolder, obj, 1)
                val dispatcher = valueHolder.dispatcher as Dispatcher
                // The update is posted only while the dispatcher's looper thread is alive.
                // Otherwise the holder keeps the new value but no update is delivered.
                if (dispatcher.handler.looper.thread.isAlive) {
                    dispatcher.post(update)
                }
            }
            17 -> {
                val networkMonitor = firstArg as NetworkMonitor
                val context3 = secondArg as Context
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // The receiver wraps the monitor, with the code 6, and is registered for the
                // connectivity-change broadcast on the given context.
                context3.registerReceiver(ConnectivityReceiver(networkMonitor, 6), intentFilter)
            }
            18 -> {
                val connectivityReceiver = firstArg as ConnectivityReceiver
                val context4 = secondArg as Context
                // The receiver's monitor gets the result. dVar stays 0 if the connectivity service
                // is missing or a SecurityException is thrown.
                val networkMonitor2 = connectivityReceiver.monitor as NetworkMonitor
                val connectivityManager = context4.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active network's type and subtype to a network type code
                var dVar = 0
                run loop2@{
                    if (connectivityManager != null) {
                        try {
                            val networkInfo = connectivityManager.activeNetworkInfo
                            // A missing or disconnected active network reports 1.
                            if (networkInfo == null || !networkInfo.isConnected) {
                                dVar = 1
                            } else {
                                when (networkInfo.type) {
                                    0, 4, 5 -> {
                                        // Types 0, 4 and 5 are further split by subtype. For
                                        // example, type 0 with subtype 13 gives 5, and type 0 with
                                        // subtype 2 gives 3.
                                        when (networkInfo.subtype) {
                                            1, 2 -> {
                                                dVar = 3
                                            }
                                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> {
                                                dVar = 4
                                            }
                                            13 -> {
                                                dVar = 5
                                            }
                                            18 -> {
                                                dVar = 2
                                            }
                                            20 -> {
                                                dVar = if (Build.VERSION.SDK_INT >= 29) {
                                                    9
                                                } else {
                                                    // On SDK levels below 29, subtype 20 leaves the run
                                                    // block before the assignment, so dVar remains 0.
                                                    return@loop2
                                                }
                                            }
                                            else -> {
                                                dVar = 6
                                            }
                                        }
                                    }
                                    1 -> {
                                        dVar = 2
                                    }
                                    6 -> {
                                        dVar = 5
                                    }
                                    9 -> {
                                        dVar = 7
                                    }
                                    else -> dVar = 8
                                }
                            }
                        } catch (e5: SecurityException) {
                        }
                    }
                }
                // Code 5 on SDK 31 or later is not reported directly. A telephony callback with a
                // TelephonyListener is registered and then immediately unregistered.
                if (Build.VERSION.SDK_INT < 31 || dVar != 5) {
                    networkMonitor2.report(dVar)
                } else {
                    try {
                        val telephonyManager = context4.getSystemService("phone") as TelephonyManager
                        val telephonyListener = TelephonyListener(networkMonitor2)
                        telephonyManager.registerTelephonyCallback(networkMonitor2.executor, telephonyListener)
                        telephonyManager.unregisterTelephonyCallback(telephonyListener)
                    } catch (e6: RuntimeException) {
                        // If registering or unregistering throws a RuntimeException, code 5 is
                        // reported after all.
                        networkMonitor2.report(5)
                    }
                }
            }
            19 -> {
                val lockManagerHolder = firstArg as LockManagerHolder
                val atomicBoolean = secondArg as AtomicBoolean
                val lockManager = lockManagerHolder.manager as LockManager
                // The release runs on a separate named thread, and only if the flag is set when
                // this runs.
                if (atomicBoolean.get()) {
                    Thread(TaskRunnable(20, lockManager, atomicBoolean), "ExoPlayer:WakeLockManager").start()
                }
            }
            20 -> {
                val lockManager2 = firstArg as LockManager
                val atomicBoolean2 = secondArg as AtomicBoolean
                // The flag is read again under the manager's monitor because it can change between
                // the thread start and this point. A null lock is skipped.
                synchronized(lockManager2) {
                    if (atomicBoolean2.get()) {
                        (lockManager2.lock as PowerManager.WakeLock?)?.release()
                    }
                }
            }
            21 -> {
                val lockManagerHolder2 = firstArg as LockManagerHolder
                val atomicBoolean3 = secondArg as AtomicBoolean
                val lockManager3 = lockManagerHolder2.manager as LockManager
                // Mirrors case 19, but for the manager's Wi-Fi lock, released through case 22.
                if (atomicBoolean3.get()) {
                    Thread(TaskRunnable(22, lockManager3, atomicBoolean3), "ExoPlayer:WifiLockManager").start()
                }
            }
            22 -> {
                val lockManager4 = firstArg as LockManager
                val atomicBoolean4 = secondArg as AtomicBoolean
                // As in case 20, the flag is re-checked while holding the manager's monitor before
                // the nullable Wi-Fi lock is released.
                synchronized(lockManager4) {
                    if (atomicBoolean4.get()) {
                        (lockManager4.lock as WifiManager.WifiLock?)?.release()
                    }
                }
            }
            else -> {
                val tileRequest = firstArg as TileRequest
                val tile = secondArg as Tile
                // The overlay API, the overlay id and the timestamp all come from the request and
                // its context. The reply callback wraps the request twice, with CallbackWrapper
                // codes 9 and then 8.
                val tRequestContext = tileRequest.context as TileContext
                val tileOverlayApi = tRequestContext.api as TileOverlayApi
                val str2 = tRequestContext.overlayId as String
                val j = tileRequest.timestamp

                val reply1: TileRequest = tileRequest
                val reply2: CallbackWrapper = CallbackWrapper(reply1, 9)
                val callback: CallbackWrapper = CallbackWrapper(reply2, 8)

                var strJoin = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile"
                // A non-empty channelSuffix is appended after a dot, giving a per-instance channel
                // name. An empty suffix leaves the base name unchanged.
                if (tileOverlayApi.channelSuffix.length > 0) {
                    strJoin = strJoin + ".".plus(tileOverlayApi.channelSuffix)
                }
                val binaryMessenger = tileOverlayApi.messenger
                TileOverlayApi.codec
                // The channel uses the API's messenger and the shared pigeon codec, on the name
                // built above.
                val pigeonChannel = PigeonChannel(
                    binaryMessenger,
                    strJoin,
                    PigeonCodecs.getCodec(),
                    null
                )
                // The message is the list of overlay id, tile and timestamp, in that order. The
                // reply goes to a ReplyHandler created with code 22, the wrapped callback and the
                // channel name.
                pigeonChannel.send(Lists.asList(str2, tile, j), ReplyHandler(22, callback, strJoin))
                return
            }
        }
    }

    /**
     * Stores outputStream as firstArg and inputStream as secondArg under code 6, matching the
     * casts in case 6.
     */
    constructor(inputStream: InputStream, outputStream: OutputStream) : this(6, outputStream, inputStream)

}
