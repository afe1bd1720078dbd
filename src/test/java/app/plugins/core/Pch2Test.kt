/*
 * Drives the record plugin through a method channel and an in-memory messenger, and tests further
 * PluginCallHandler overloads for MFA enrolment finalize and withdrawal, integrity tokens with a
 * recaptcha fallback, recaptcha retries, transport setup, permission checks and formatted logging.
 * Every call replies into a Reply object, which keeps only the last outcome in v. Because v starts
 * as "none", a call that has not been answered yet can be told apart from one answered with null.
 * The recording tests depend on the ShadowAudioRecord source so that the sample values, and so the
 * amplitude and WAV contents, are known in advance.
 */
package app.plugins.core

import android.app.Activity
import android.os.Looper
import app.auth2.AuthHelper
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.android.gms.tasks.*
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpServer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class Pch2Test {
    // Reply records a success as its value, an error as its message, notImplemented as "-", a
    // status reply as its status code and a response as its field b.
    class Reply : n6.j_2, u_2 {
        var v: Any? = "none"
        override fun success(result: Any?) { v = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { v = errorMessage }
        override fun notImplemented() { v = "-" }
        override fun a(status: Status) { v = status.statusCode }
        override fun b(response: Any?) { v = (response as i0_2).b }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val auth = FirebaseAuth.getInstance(core.FirebaseApp.getInstance("pch2"))
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun recordPluginRecordsAndAnswers() {
        // Every read fills the buffer with 0x40, so each little-endian 16-bit sample is 0x4040.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(b: ByteArray, off: Int, len: Int, blocking: Boolean) = len.also { b.fill(0x40) }
        })
        val messenger = o6.f_2()
        RecordPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, messenger))
        val channel = MethodChannel(messenger, "com.llfbandit.record/messages")
        // The later "recorderId" pair overrides the default "r1" because mapOf keeps the last
        // value for a duplicate key, and the reply is read after invokeMethod returns.
        fun call(method: String, vararg a: Pair<String, Any?>) = Reply().also { channel.invokeMethod(method, mapOf("recorderId" to "r1", *a), it) }.v
        val gone = "Recorder has not yet been created or has already been disposed."
        // The expected replies are an empty id rejected, a query before creation answered with the
        // disposed message, creation answered with null, and an unknown method answered with "-".
        assertEquals(listOf("Call missing mandatory parameter recorderId.", gone, null, "-"),
            listOf(call("create", "recorderId" to ""), call("isPaused"), call("create"), call("foo")))
        val states = ArrayList<Any?>()
        // Listening on the per-recorder event channel collects each state the recorder reports.
        messenger.send("com.llfbandit.record/events/r1", "listen") { states.add(it) }
        val path = File(app.cacheDir, "a.wav").path
        call("start", "path" to path, "encoder" to "wav", "sampleRate" to 8000, "numChannels" to 1)
        // Polls up to 500 times, 10 ms apart, until the maximum leaves -160.0, the value reported
        // before any samples arrive.
        repeat(500) { if ((call("getAmplitude") as Map<*, *>)["max"] == -160.0) Thread.sleep(10) }
        // 0x4040 / 32768 is about 0.502, so the expected level is about 20·log10(0.502) ≈ -5.99
        // dBFS for both current and max.
        val level = 20 * log10(0x4040 / 32768.0)
        assertEquals(listOf(true, mapOf("current" to level, "max" to level)), listOf(call("isRecording"), call("getAmplitude")))
        call("pause")
        assertEquals(listOf(true, false, null), listOf(call("isPaused"), call("isRecording"), call("resume")))
        assertEquals(path, call("stop"))
        val wav = ByteBuffer.wrap(File(path).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        // Checks the first int of the header, the sample rate 8000 at offset 24, and the data size
        // at offset 40, which must equal the file length minus the 44-byte header, followed by the
        // first sample 0x4040.
        assertEquals(listOf(0x46464952, 8000, wav.limit() - 44, 0x4040.toShort()), listOf(wav.getInt(0), wav.getInt(24), wav.getInt(40), wav.getShort(44)))
        // start, pause, resume and stop emit 1, 0, 1 and 2 in that order.
        assertEquals(listOf(1, 0, 1, 2), states)
        assertEquals(listOf(true, false, false), listOf("wav", "xyz", "aacLc").map { call("isEncoderSupported", "encoder" to it) })
        // dispose replies null, removes the event channel handler, and leaves the recorder
        // reported as gone.
        assertEquals(listOf(null, null, gone), listOf(call("dispose"), messenger.handlers["com.llfbandit.record/events/r1"], call("isPaused")))
    }

    @Test
    fun recordPluginAsksTheHostActivityAndStopsOnDetach() {
        val messenger = o6.f_2()
        val engine = FlutterPlugin.FlutterPluginBinding(app, messenger)
        val plugin = RecordPlugin().apply { onAttachedToEngine(engine) }
        val channel = MethodChannel(messenger, "com.llfbandit.record/messages")
        fun send(method: String, vararg a: Pair<String, Any?>) = Reply().also { channel.invokeMethod(method, mapOf("recorderId" to "r1", *a), it) }
        val audio = arrayOf("android.permission.RECORD_AUDIO")
        send("create")
        val host = ActivityPluginBinding(activity)
        plugin.onAttachedToActivity(host)
        // With request=false the plugin only checks, and answers false without asking the
        // activity.
        assertEquals(false, send("hasPermission", "request" to false).v)
        // The default call asks the activity with request code 1001 and holds the reply, so v
        // stays "none" until a result arrives.
        val pending = send("hasPermission")
        assertEquals(listOf("none", 1001), listOf(pending.v, shadowOf(activity).lastRequestedPermission.requestCode))
        // A denial (-1) is consumed by the plugin and answers the held reply with false.
        assertTrue(host.onRequestPermissionsResult(1001, audio, intArrayOf(-1)))
        shadowOf(app).grantPermissions(*audio)
        val granted = send("hasPermission").v
        // Once detached from the activity, the check answers false even though the permission was
        // granted.
        plugin.onDetachedFromActivity()
        assertEquals(listOf(false, true, false), listOf(pending.v, granted, send("hasPermission").v))
        val path = File(app.cacheDir, "d.wav").path
        send("start", "path" to path, "encoder" to "wav", "sampleRate" to 8000, "numChannels" to 1)
        // Detaching from the engine must stop the active recording so that a file with a header
        // exists, and must remove both channel handlers.
        plugin.onDetachedFromEngine(engine)
        assertEquals(listOf(0x46464952, null, null), listOf(ByteBuffer.wrap(File(path).readBytes()).order(ByteOrder.LITTLE_ENDIAN).getInt(0),
            messenger.handlers["com.llfbandit.record/messages"], messenger.handlers["com.llfbandit.record/events/r1"]))
    }

    @Test
    fun mfaEnrolmentFinalizeAndWithdraw() {
        var sent: X_2? = null
        // The subclass captures the outgoing request, which must carry the token from the result
        // and the phone label.
        PluginCallHandler(object : j1_2(null) { override fun x(request: X_2, callback: u_2) { sent = request } }, C4.f_2("s", "1"), "phone", Reply()).k(i0_2("tok"))
        assertEquals(listOf("tok", "phone"), listOf(sent!!.b, sent!!.c))
        val requests = ArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The local server answers the first request with 200 and a new idToken, and every later
        // request with 400 INVALID_ID_TOKEN.
        server.createContext("/") {
            requests.add(it.requestURI.toString() + " " + it.requestBody.readBytes().decodeToString())
            val body = if (requests.size == 1) """{"idToken":"new"}""" else """{"error":{"message":"INVALID_ID_TOKEN"}}"""
            it.sendResponseHeaders(if (requests.size == 1) 200 else 400, body.length.toLong())
            it.responseBody.use { out -> out.write(body.toByteArray()) }
        }
        server.start()
        val reply = Reply()
        // The executor runs tasks inline, so each reply is set before withdraw.k returns and can
        // be read at once.
        val withdraw = PluginCallHandler(j1_2(C_2(D_2("http://127.0.0.1:${server.address.port}", B1.h_2 { it.run() }), "K")), "e1", "t1", reply)
        // The replies are the new token, then the status code for the server error, then the
        // status code for a direct USER_NOT_FOUND failure.
        val seen = listOf(i0_2("tok"), i0_2("tok"), null).map { if (it != null) withdraw.k(it) else withdraw.zza("USER_NOT_FOUND"); reply.v }
        server.stop(0)
        assertEquals(listOf<Any?>("new", 17017, 17011), seen)
        // The first request must hit the withdraw path with the key as a query parameter and send
        // the token, enrolment id and tenant id as JSON.
        assertEquals("/accounts/mfaEnrollment:withdraw?key=K {\"idToken\":\"tok\",\"mfaEnrollmentId\":\"e1\",\"tenantId\":\"t1\"}", requests[0])
    }

    @Test
    fun integrityTokenOrRecaptcha() {
        fun complete(token: String?) = TaskCompletionSource<Any?>().also {
            // Completes the handler with an integrity response carrying the given token, and
            // returns the source so the test can inspect its task.
            PluginCallHandler(D4.b_2(4), it, auth, activity, 0).onComplete(Tasks.forResult(object : IntegrityTokenResponse() { override fun token() = token }))
        }
        assertEquals("tok", (complete("tok").task.result as D4.G_2).b)
        // An empty token leaves the task incomplete and starts the recaptcha activity instead.
        assertFalse(complete("").task.isComplete)
        assertEquals("com.google.firebase.auth.internal.ACTION_SHOW_RECAPTCHA", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun recaptchaRetries() {
        val tokens = ArrayDeque(listOf("t1", "bad", "good"))
        val config = object : B0.f_2(auth.a, auth) {
            // Each token request takes the next queued token and appends forceRefresh, so "t1"
            // becomes "t1false".
            override fun C(tenantId: String?, forceRefresh: Boolean, action: RecaptchaAction?) = Tasks.forResult<Any?>(tokens.removeFirst() + forceRefresh)
        }
        auth.l = config
        var error = "MISSING_RECAPTCHA_TOKEN"
        val fetched = ArrayList<String?>()
        val helper = object : AuthHelper() {
            // Every attempt is recorded, and an attempt fails when it has no token (with the
            // current error) or when its token is "badfalse".
            override fun fetchProvider(user: String?): Task<Any?> = fetched.add(user).let {
                if (user == null || user == "badfalse") Tasks.forException(C4.k(if (user == null) error else "INVALID_RECAPTCHA_TOKEN", null))
                else Tasks.forResult("ok:$user")
            }
        }
        // Idling the main looper runs the task continuations, so the result is ready when run
        // returns.
        fun run() = helper.runWithRecaptcha(auth, "ten", RecaptchaAction("login")).also { shadowOf(Looper.getMainLooper()).idle() }
        // The first attempt has no token and fails with MISSING_RECAPTCHA_TOKEN, and the retry
        // uses "t1" without a forced refresh.
        assertEquals("ok:t1false", run().result)
        config.enforcedProviders.add("EMAIL_PASSWORD_PROVIDER")
        // With the provider enforced, a token is fetched first; "bad" fails as invalid, and a
        // forced refresh then gets "good".
        assertEquals("ok:goodtrue", run().result)
        config.enforcedProviders.clear()
        error = "INVALID_EMAIL"
        // An error that is not about recaptcha is passed through without a retry, so only one null
        // attempt is added.
        assertEquals("INVALID_EMAIL", (run().exception as C4.k).a)
        assertEquals(listOf(null, "t1false", "badfalse", "goodtrue", null), fetched)
    }

    @Test
    fun transportMessagingAndNativeHelpers() {
        val parts = listOf(java.util.concurrent.Executor { it.run() }, object : h3.d_2 {}, object : g3.c_2 {}, object : i3.c_2 {})
        // Each of the four providers returns one part, and get must keep them in the same order in
        // a g3.i_2.
        val init = PluginCallHandler(H6.a_2 { parts[0] }, H6.a_2 { parts[1] }, Y2.b_2 { parts[2] }, H6.a_2 { parts[3] }, 0).get() as g3.i_2
        assertEquals(parts, listOf(init.a, init.b, init.c, init.d))
        assertSame(PluginCallHandler.getInstance(), PluginCallHandler.getInstance())
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK")
        val checks = PluginCallHandler(0)
        // Only the wake-lock permission has been granted at this point.
        assertEquals(listOf(true, false), listOf(checks.hasWakeLockPermission(app), checks.hasAccessNetworkStatePermission(app)))
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE")
        // The earlier handler still answers false after the grant while a new one answers true, so
        // each instance keeps its first answer.
        assertEquals(listOf(false, true), listOf(checks.hasAccessNetworkStatePermission(app), PluginCallHandler(0).hasAccessNetworkStatePermission(app)))
        val relinker = PluginCallHandler(14)
        // The library file sits in the app's private "lib" directory under the name libflutter.so.
        assertEquals(File(app.getDir("lib", 0), "libflutter.so"), relinker.getFlutterLibraryFile(app))
        // With no logger set, this message is dropped, which is why only one log entry is
        // expected.
        relinker.logFormatted("skipped %d", 1)
        relinker.quaternary = object : S0.c_2 {}
        relinker.logFormatted("Loaded %s in %d ms", "flutter", 5)
        // Once a logger is set, the formatted message is logged under the tag FlutterJNI.
        assertEquals(listOf("Loaded flutter in 5 ms"), ShadowLog.getLogsForTag("FlutterJNI").map { it.msg })
    }
}
