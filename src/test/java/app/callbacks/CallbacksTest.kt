/*
 * Exercises the many CallbackAdapter constructors under Robolectric. Each one wraps a different
 * target, such as a FirebaseAuth, a state cache, a segment index, a fragment manager, a dialog
 * fragment, a layout, a broadcast receiver or a method-channel plugin. Each test builds its own
 * target, calls the matching adapter method in a fixed order, and then inspects the target's
 * fields, the log or shared preferences. AudioDeviceCallbackAdapter is tested the same way, built
 * with a target plus an int of 0 or 1.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Insets
import android.graphics.drawable.ColorDrawable
import android.media.AudioDeviceInfo.*
import android.net.NetworkCapabilities.*
import android.util.Log
import android.view.PointerIcon
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.W_2
import androidx.fragment.app.e0_2
import androidx.fragment.app.y_2
import androidx.lifecycle.LifecycleOwner
import androidx.profileinstaller.ProfileInstallReceiver
import b0.Z
import b0.b0_2
import b0.d_2
import b0.j0_2
import com.google.android.gms.common.api.internal.k
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.internal.firebase_auth_api.t0_2
import com.google.android.gms.internal.firebase_auth_api.y0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers.*
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    /**
     * A getter, so every use fetches the current test application instead of holding one across
     * tests.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test fun totpEnrolmentGivesSecretOrFails() {
        val x = CallbackAdapter(FirebaseAuth.getInstance(core.FirebaseApp.getInstance("totp")))
        // then maps the six y0_2 values onto fields a to f of the result in a new order. The
        // second argument goes to a, the fourth to b, the third to c, the fifth to d, and the
        // sixth to e widened to Long. The first argument goes to f, and g holds the adapter's
        // delegate.
        val s = (x.then(Tasks.forResult<Any>(y0_2("sess", "SECRET", 6, "SHA1", 30, 99))) as Task<*>).result as D4.A_2
        assertEquals(listOf("SECRET", "SHA1", 6, 30, 99L, "sess"), listOf(s.a, s.b, s.c, s.d, s.e, s.f))
        assertSame(x.delegate, s.g)
        val ex = Exception("down")
        // A failed input task passes straight through as a task carrying the very same exception.
        assertSame(ex, (x.then(Tasks.forException(ex)) as Task<*>).exception)
        // A response of any other t0_2 type is rejected by throwing IllegalArgumentException, not
        // by returning a failed task.
        val wrong = assertThrows(IllegalArgumentException::class.java) { x.then(Tasks.forResult<Any>(object : t0_2 {})) }
        assertTrue(wrong.message!!.startsWith("Response should be an instance of StartTotpMfaEnrollmentResponse"))
        // An empty second argument is rejected the same way, so that value is validated before the
        // result is built.
        assertThrows(IllegalArgumentException::class.java) { x.then(Tasks.forResult<Any>(y0_2("sess", "", 6, "SHA1", 30, 99))) }
    }

    @Test fun stateCacheKeepsNewerOrFinal() {
        // Built from an Int, the adapter starts with j0_2.b as its state.
        val c = CallbackAdapter(17)
        assertSame(j0_2.b, c.getState())
        val d1 = d_2("a", 1, 1)
        c.updateState(d1)
        // An update whose numbers are lower than those of the stored d_2 is dropped, so d1 stays.
        c.updateState(d_2("old", 0, 0))
        assertSame(d1, c.getState())
        val d2 = d_2("b", 2, 2)
        // A hands back the state it was given, here the newer d2.
        assertSame(d2, c.A(d2))
        val fin = Z(IOException())
        c.updateState(fin)
        // Once a Z is stored, a later d_2, even with higher numbers, no longer replaces it.
        c.updateState(d_2("c", 3, 3))
        assertSame(fin, c.getState())
        val fresh = CallbackAdapter(17)
        fresh.updateState(b0_2(IOException(), 5))
        val d0 = d_2("d", 0, 0)
        // A stored b0_2 does not block updates the way Z does: a d_2 with numbers 0, 0 still
        // replaces it.
        fresh.updateState(d0)
        assertSame(d0, fresh.getState())
    }

    @Test fun dashSingleSegmentIndexAndLoadErrorThrower() {
        val uri = E0.j_2(0, 10, "seg")
        val i = CallbackAdapter(uri)
        // For these arguments h returns the uri, c returns its second argument, C and D return 1,
        // and b, f and o return 0. g returns Long.MIN_VALUE + 1, x returns true and z returns 0.
        assertEquals(
            listOf<Any?>(uri, 5000L, 1L, 1L, 0L, 0L, 0L, -9223372036854775807L, true, 0L),
            listOf(i.h(7), i.c(3, 5000), i.C(1), i.D(1, 2), i.b(3), i.f(1, 2), i.o(1, 2), i.g(1, 2), i.x(), i.z())
        )
        val src = D0.i_2()
        // With no error set on the source, a() returns normally.
        CallbackAdapter(src).a()
        val fatal = IOException("fatal")
        src.T = fatal
        // a() rethrows the exception stored in T.
        assertSame(fatal, assertThrows(IOException::class.java) { CallbackAdapter(src).a() })
        src.R.fatalError = IOException("load")
        // Once R.fatalError is set it is thrown in preference to T, which still holds the
        // exception from the step above.
        assertEquals("load", assertThrows(IOException::class.java) { CallbackAdapter(src).a() }.message)
    }

    @Test fun intentSenderResultReachesTheAskingFragment() {
        val got = ArrayList<String>()
        val f = object : y_2() {
            override fun s(requestCode: Int, resultCode: Int, data: Intent?) { got += "$requestCode/$resultCode/${data?.action}" }
        }
        f.e = "w1"
        val fm = W_2()
        // The fragment is registered under its id w1 in the manager's store so that delivery can
        // find it.
        @Suppress("UNCHECKED_CAST") (fm.c.secondary as HashMap<String, e0_2?>)["w1"] = e0_2(f)
        // Two launches are queued: one for the registered fragment with request code 42, then one
        // for an id that has no fragment.
        fm.E.add(W_2.LaunchedFragmentInfo("w1", 42))
        fm.E.add(W_2.LaunchedFragmentInfo("gone", 7))
        val x = CallbackAdapter(fm)
        // The first result pops the w1 entry and reaches the fragment as 42/-1/A. The second pops
        // gone and only logs a warning. The third finds the queue empty and logs that none were
        // started.
        repeat(3) { x.d(g.a_2(-1, Intent("A"))) }
        assertEquals(listOf("42/-1/A"), got)
        val logs = ShadowLog.getLogsForTag("FragmentManager").map { it.type to it.msg }
        assertTrue(logs.contains(Log.WARN to "Intent Sender result delivered for unknown Fragment gone"))
        assertTrue(logs.contains(Log.WARN to "No IntentSenders were started for $x"))
    }

    @Test fun dialogFragmentTakesItsViewAsContent() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // mView and w0 are set directly, so the fragment has a view and a dialog without a
        // fragment transaction.
        val df = DialogFragment().apply { mView = View(act); w0 = Dialog(act) }
        val x = CallbackAdapter(df)
        // The owner's lifecycle throws if read, which proves onChanged only tests the owner
        // against null and never inspects it.
        val owner = object : LifecycleOwner { override val lifecycle get() = throw UnsupportedOperationException() }
        x.onChanged(null)
        assertNull(df.K().parent)
        // A non-null owner makes the adapter place the fragment's view in the dialog, so the view
        // gains a parent.
        x.onChanged(owner)
        assertNotNull(df.K().parent)
        df.mView = View(act).also { FrameLayout(act).addView(it) }
        // A view that already has a parent is refused with IllegalStateException and is not moved.
        val e = assertThrows(IllegalStateException::class.java) { x.onChanged(owner) }
        assertEquals("DialogFragment can not be attached to a container view", e.message)
    }

    @Test fun layoutBoundsUseInsetsMarginsAndPadding() {
        val parent = FrameLayout(ctx).apply { setPadding(10, 0, 20, 0); layout(0, 0, 500, 50) }
        val child = View(ctx)
        parent.addView(child)
        child.layoutParams = L1.u_2(100, 50).apply { a.set(5, 0, 7, 0); leftMargin = 3; rightMargin = 4 }
        child.layout(100, 0, 200, 50)
        val x = CallbackAdapter(L1.t_2(parent))
        // Bounds take in the insets stored in the params' a and the margins. Left is 100 - 5 - 3 =
        // 92 and right is 200 + 7 + 4 = 211. n gives the parent's left padding 10, and p gives its
        // width minus right padding, 500 - 20 = 480.
        assertEquals(listOf(92, 211, 10, 480), listOf(x.e(child), x.s(child), x.n(), x.p()))
        // q(i) returns the parent's child at index i.
        assertSame(child, x.q(0))
    }

    @Test fun packageNameProvider() {
        // H6.a_2 is given a lambda that yields the context, and get() returns that context's
        // package name.
        assertEquals(ctx.packageName, CallbackAdapter(H6.a_2 { ctx }).get())
    }

    @Test fun listenerReleaseUnregistersPendingKey() {
        val holder = m_2(k(k2.c_2(), "x"))
        val h = O3.h_2(O3.h_2.H(true, holder, O3.LocationClient()))
        holder.notifyListener(CallbackAdapter(h))
        // h.b.a must be false once the holder has notified the adapter.
        assertFalse(h.b.a)
    }

    @Test fun profileInstallerDiagnosticsLogAndSetResult() {
        val r = ProfileInstallReceiver()
        val x = CallbackAdapter(r)
        // Without a pendingResult the receiver cannot take a result code, so m fails with
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { x.m(1, null) }
        r.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0)
        // With a pending result, m copies its first argument into resultCode; code 7 with an
        // exception is logged at ERROR as RESULT_IO_EXCEPTION.
        x.m(7, IOException("io"))
        assertEquals(7, r.resultCode)
        fun last() = ShadowLog.getLogsForTag("ProfileInstaller").last().let { it.type to it.msg }
        assertEquals(Log.ERROR to "RESULT_IO_EXCEPTION", last())
        // Code 9 without an exception is logged at DEBUG with an empty message.
        x.m(9, null)
        assertEquals(Log.DEBUG to "", last())
        // l logs DIAGNOSTIC_PROFILE_IS_COMPRESSED at DEBUG.
        x.l()
        assertEquals(Log.DEBUG to "DIAGNOSTIC_PROFILE_IS_COMPRESSED", last())
    }

    @Test fun mouseCursorChannelActivatesCursor() {
        val out = ArrayList<String>()
        val res = object : n6.j_2 {
            override fun success(result: Any?) { out += "ok:$result" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { out += "err:$errorCode:$errorMessage" }
            override fun notImplemented() { out += "ni" }
        }
        val plugin = object : j.r_2(View(ctx)) {
            // k throws for kind "bad" so that the handler's error path can be observed; every
            // other kind reaches the real implementation.
            override fun k(kind: String?) { if (kind == "bad") throw IllegalStateException("nope") else super.k(kind) }
        }
        val x = CallbackAdapter(g0.o_2(plugin))
        // click replies true and sets the hand pointer; bad becomes an error reply with the thrown
        // message appended to a fixed prefix.
        for (kind in listOf("click", "bad")) x.onMethodCall(o6.n_2("activateSystemCursor", hashMapOf("kind" to kind)), res)
        x.onMethodCall(o6.n_2("other", null), res)
        // Arguments that are a plain string instead of a map end in an error whose message starts
        // with Unhandled error.
        x.onMethodCall(o6.n_2("activateSystemCursor", "x"), res)
        assertEquals(PointerIcon.TYPE_HAND, plugin.a.pointerIcon.type)
        assertEquals(listOf("ok:true", "err:error:Error when setting cursors: nope"), out.take(2))
        assertTrue(out.size == 3 && out[2].startsWith("err:error:Unhandled error:"))
    }

    @Test fun statusGuardInsets() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sub = FrameLayout(act)
        val mode = View(act)
        sub.addView(mode, FrameLayout.LayoutParams(100, 20))
        act.setContentView(sub)
        sub.makeOptionalFitsSystemWindows()
        act.window.setDecorFitsSystemWindows(false)
        val d = j.z_2().apply { B = act; M = mode; R = sub }
        val x = CallbackAdapter(d)
        val ins = K.t0_2(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build())
        // While mode is visible the 50 px top inset is consumed, so the returned top inset is 0.
        // mode gets a top margin of 50, and d.T is shown with height 50 and an opaque black
        // background.
        assertEquals(0, x.applyWindowInsets(sub, ins).a.k().b)
        assertEquals(50, (mode.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(listOf(View.VISIBLE, 50), listOf(d.T.visibility, d.T.layoutParams.height))
        assertEquals(0xff000000.toInt(), (d.T.background as ColorDrawable).color)
        mode.visibility = View.GONE
        // With mode gone the inset passes on unchanged at 50, mode's margin goes back to 0, and
        // d.T is hidden.
        assertEquals(50, x.applyWindowInsets(sub, ins).a.k().b)
        assertEquals(listOf(0, View.GONE), listOf((mode.layoutParams as ViewGroup.MarginLayoutParams).topMargin, d.T.visibility))
    }

    @Test fun installReferrer() {
        sdk.AppUtils.appContext = ctx
        // This overload calls handleInstallReferrer and returns the same g2.a_2, so the object can
        // be reused; the string overload below builds one from a referrer bundle.
        fun run(code: Int, c: g2.a_2) = c.also { CallbackAdapter(it).handleInstallReferrer(code) }
        fun run(code: Int, url: String) = run(code, g2.a_2(android.os.Bundle().apply { putString("install_referrer", url) }))
        val p = ctx.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
        // Code 1 writes nothing, and code 0 on that same object afterwards still leaves the
        // preferences empty.
        run(0, run(1, "fb"))
        assertEquals(mapOf<String, Any>(), p.all)
        // Code 0 with a referrer lacking a utm_source parameter records only is_referrer_updated =
        // true and does not store the referrer.
        run(0, "google")
        assertEquals(mapOf("is_referrer_updated" to true), p.all)
        // A referrer with a utm_source parameter is stored as given; calling b() on the same
        // object afterwards throws RemoteException.
        assertThrows(android.os.RemoteException::class.java) { run(0, "utm_source=facebook").b() }
        assertEquals("utm_source=facebook", p.getString("install_referrer", null))
    }

    @Test fun setExceptionFailsFutureOnce() {
        val f = F4.i_2()
        val e = Exception()
        CallbackAdapter(f).setException(e)
        CallbackAdapter(f).setException(Exception())
        // The first setException wins; the second, made through a new adapter on the same future,
        // is ignored, so get reports e as the cause.
        assertSame(e, assertThrows(java.util.concurrent.ExecutionException::class.java) { f.get(1, java.util.concurrent.TimeUnit.SECONDS) }.cause)
    }

    @Test fun channelHelpers() {
        fun m(x: Float) = CallbackAdapter.backEventToMap(android.window.BackEvent(x, 2f, .5f, 1))
        // The x and y coordinates become the touchOffset list, and progress and swipe edge are
        // copied across.
        assertEquals(mapOf("touchOffset" to listOf(1f, 2f), "progress" to .5f, "swipeEdge" to 1), m(1f))
        // A NaN x makes touchOffset null instead of a list containing NaN.
        assertNull(m(Float.NaN).getValue("touchOffset"))
        val c = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        val s = shadowOf(c)
        fun t() = CallbackAdapter.getTransportTypes(c)
        val all = listOf(TRANSPORT_WIFI, TRANSPORT_VPN, TRANSPORT_SATELLITE)
        all.forEach { s.addTransportType(it) }
        // Transports alone are not enough: without the internet capability the list is just none.
        assertEquals(listOf("none"), t())
        s.addCapability(NET_CAPABILITY_INTERNET)
        // With internet present, the transports are listed in the order wifi, vpn, satellite.
        assertEquals(listOf("wifi", "vpn", "satellite"), t())
        all.forEach { s.removeTransportType(it) }
        // Internet without any of these transports maps to other.
        assertEquals(listOf("other"), t())
    }

    @Test fun keyedStateGoesToSink() {
        val got = ArrayList<Any?>()
        val key = V3.o_2()
        val host = l5.i_2(null, l5.i_2.M(mapOf(key to x6.E_2("S"))))
        // With no sink set on host.r, j does nothing.
        CallbackAdapter(host).j(key)
        host.r = l5.i_2.V(l5.i_2.A { s, a -> got.add(s to a.a) })
        // Once a sink is installed, j looks up the key and hands the sink the state S together
        // with 4.
        CallbackAdapter(host).j(key)
        assertEquals(listOf("S" to 4), got)
    }

    /**
     * Builds a shadow AudioDeviceInfo of the given type and writes role into the mRole field of
     * its internal mPort by reflection; role defaults to 1.
     */
    private fun dev(type: Int, role: Int = 1) = org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(type).build()
        .also { setField(getField(it, "mPort"), "mRole", role) }

    @Test fun audioDevices() {
        val caps = ArrayList<String>()
        val rcv = C0.g_2(ctx, null) { caps += "${it.a.toList()}/${it.b}" }
        val hdmi = dev(TYPE_HDMI, 2)
        // The HDMI device is given explicit formats and channel masks by reflection, so its
        // capabilities can be reported.
        mapOf("mFormats" to intArrayOf(5), "mChannelMasks" to intArrayOf(252), "mChannelIndexMasks" to IntArray(0)).forEach { setField(getField(hdmi, "mPort"), it.key, it.value) }
        rcv.h = hdmi
        // Each removal produces one capability report, giving the two entries checked below in
        // this order; removing hdmi also clears rcv.h.
        for (d in listOf(dev(TYPE_WIRED_HEADSET, 2), hdmi)) AudioDeviceCallbackAdapter(rcv, 0).onAudioDevicesRemoved(arrayOf(d))
        assertNull(rcv.h)
        assertEquals(listOf("[5]/6", "[2]/8"), caps)
        val am = ctx.getSystemService(android.media.AudioManager::class.java)!!
        val br = N5.a_2(am)
        val sco = dev(TYPE_BLUETOOTH_SCO)
        val mic = dev(TYPE_BUILTIN_MIC)
        val cb = AudioDeviceCallbackAdapter(br, 1)
        // Of the four added devices only the SCO device and the built-in mic are kept in br.e; the
        // telephony device and the speaker with role 2 are left out.
        cb.onAudioDevicesAdded(arrayOf(sco, mic, dev(TYPE_TELEPHONY), dev(TYPE_BUILTIN_SPEAKER, 2)))
        assertEquals(setOf(sco, mic), br.e)
        shadowOf(am).setIsBluetoothScoAvailableOffCall(true)
        shadowOf(am).addAvailableCommunicationDevice(sco, false)
        am.setCommunicationDevice(sco)
        cb.onAudioDevicesRemoved(arrayOf(mic))
        // Removing the mic leaves sco as the communication device.
        assertSame(sco, am.communicationDevice)
        cb.onAudioDevicesRemoved(arrayOf(sco))
        assertEquals(setOf<Any>(), br.e)
        // Removing sco empties br.e and clears the communication device.
        assertNull(am.communicationDevice)
    }
}
