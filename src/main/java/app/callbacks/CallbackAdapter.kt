/*
 * Serves as a single adapter for many unrelated callback interfaces, holding one untyped delegate.
 * Each method casts delegate to the type it needs, so which methods may be called depends on what
 * was passed in, and a mismatched delegate fails at the cast. The int constructor picks the
 * delegate by kind: 17 wraps j0_2.b in e7.q_2 for updateState, getState and A; 12 gives a
 * CopyOnWriteArrayList; 21 a HashMap; anything else a SparseArray. Other methods handle a Firebase
 * Auth task result, fragment results, window insets, profile installer results, the install
 * referrer, a mouse cursor method call and a future's failure. Several Long methods ignore their
 * arguments and return fixed values.
 */
package app.callbacks

import android.content.Context
import android.graphics.Rect
import android.net.NetworkCapabilities
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.window.BackEvent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver

import b0.Z
import b0.b0_2
import b0.d_2
import b0.i0_2
import b0.j0_2

import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.internal.firebase_auth_api.t0_2
import com.google.android.gms.internal.firebase_auth_api.y0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import o.b1
import o.l1_2
import o.m1_2

/**
 * delegate is mutable and nullable, and no method checks its type before casting it.
 */
class CallbackAdapter(
    @JvmField var delegate: Any?
) : Continuation<Any, Any>, U0.o_2, D0.j_2, J1.c_2, L1.M_2,
    com.google.android.gms.common.api.internal.l_2, Observer<Any?>, g.b_2, c3.b_2, K.u_2, b1, T3.b_2,
    o6.o_2 {

    /**
     * Every kind other than 17, 12 and 21 falls through to SparseArray. For example, kind 0 and
     * kind 5 both give an empty SparseArray.
     */
    constructor(kind: Int) : this(
        delegate = when (kind) {
            17 -> e7.q_2(j0_2.b)
            12 -> CopyOnWriteArrayList<Any>()
            21 -> HashMap<Any, Any>()
            else -> SparseArray<Any>()
        }
    )

    /**
     * Leaves delegate null. h then returns null, while methods that cast to a non-null type fail
     * on the cast.
     */
    constructor() : this(delegate = null)

    /**
     * Turns a TOTP enrollment start response into a D4.A_2 that carries the FirebaseAuth held in
     * delegate. A failed task becomes a new failed task carrying the same exception.
     */
    override fun then(task: Task<Any>): Any {
        return if (!task.isSuccessful) {
            val exception = task.exception
            u3.t_2.g(exception)
            Tasks.forException(exception!!)
        } else {
            val rawResult = task.result as t0_2?
            if (rawResult !is y0_2) {
                throw IllegalArgumentException(
                    "Response should be an instance of StartTotpMfaEnrollmentResponse but was ${rawResult!!.javaClass.name}."
                )
            }
            val response: y0_2 = rawResult

            // Each of the three string fields passes through u3.t_2.e before use. The numeric
            // fields, code length, interval and deadline, are copied without checks.
            val sharedSecretKey: String = response.b
            u3.t_2.e(sharedSecretKey)

            val hashingAlgorithm: String = response.d
            u3.t_2.e(hashingAlgorithm)

            val codeLength = response.c
            val codeInterval = response.e
            val enrollmentDeadline = response.f
            val sessionInfo = response.a
            u3.t_2.e(sessionInfo)

            Tasks.forResult(
                D4.A_2(
                    sharedSecretKey, hashingAlgorithm, codeLength, codeInterval, enrollmentDeadline, sessionInfo,
                    delegate as FirebaseAuth
                )
            )
        }
    }

    /**
     * Updates the shared state in a retry loop. It reads the current value, chooses the next value
     * from the type of the old one, and repeats until stateFlow.a accepts the pair. An old b0_2,
     * or one equal to j0_2.b, is replaced by state. An old d_2 keeps whichever has the larger a.
     * An old Z is kept. Any other old value, null included, throws A0.b0_2.
     */
    fun updateState(state: i0_2) {
        val stateFlow = delegate as e7.q_2
        var prev: i0_2?
        var next: i0_2
        do {
            val raw = e7.q_2.e.get(stateFlow)
            // f7.k.a marks an empty slot. It is mapped to null here and mapped back before the
            // compare, so the compare sees the exact raw value that was read.
            prev = (if (raw === f7.k.a) null else raw) as i0_2?
            next = state
            if (prev is b0_2) {
                // keep next
            } else if (prev == j0_2.b) {
                // next already set to state
            } else if (prev is d_2) {
                // For example, prev.a 3 and state.a 5 give state, while prev.a 7 and state.a 5
                // keep prev. On equal values prev is kept.
                next = if (state.a > prev.a) state else prev
            } else if (prev is Z) {
                next = prev
            } else {
                throw A0.b0_2()
            }
            // If another writer changed the value after the read, stateFlow.a returns false and
            // the loop recomputes from the fresh value.
            val current: Any = prev ?: f7.k.a
            val updated: Any? = next
        } while (!stateFlow.a(current, updated))
    }

    /**
     * This and the other Long overrides ignore their inputs. C and D return 1, b, f, o and z
     * return 0, and c returns limit unchanged.
     */
    override fun C(value: Long): Long = 1L

    override fun D(value: Long, limit: Long): Long = 1L

    /**
     * Runs the loader, then rethrows any throwable stored in holder.T. A failure recorded earlier
     * therefore surfaces as this call's exception.
     */
    @Throws(IOException::class)
    override fun a() {
        val holder = delegate as D0.i_2
        val loader = holder.R
        loader.a()
        holder.T?.let { throw it }
    }

    override fun b(value: Long): Long = 0L

    override fun c(value: Long, limit: Long): Long = limit

    /**
     * Delivers an IntentSender result to the oldest pending request in E, which is polled before
     * the lookup. If the queue is empty or the fragment can no longer be found, only a warning is
     * logged and the result is dropped.
     */
    override fun d(result: Any?) {
        val typedResult = result as g.a_2?
        val fragmentManager = delegate as FragmentManager
        val request = fragmentManager.E.pollFirst()
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = request.a
        val requestCode = request.b
        val fragment = fragmentManager.c.findFragmentRecursive(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        // The request code from the queue is sent together with the result's a and b.
        fragment.s(requestCode, typedResult!!.a, typedResult.b)
    }

    /**
     * Gives the left edge less the stored rect's left and the left margin. For example, left 100,
     * rect left 8 and margin 4 give 88.
     */
    override fun e(child: View): Int {
        val lp = child.layoutParams as L1.u_2
        return child.left - (child.layoutParams as L1.u_2).a.left - lp.leftMargin
    }

    override fun f(value: Long, limit: Long): Long = 0L

    /**
     * Returns -9223372036854775807, which is one above Long.MIN_VALUE.
     */
    override fun g(value: Long, limit: Long): Long = -9223372036854775807L

    /**
     * Returns the package name of the Context taken from the provider in delegate. A null result
     * throws the standard non-null provider error.
     */
    override fun get(): Any {
        val provider = delegate as H6.a_2
        val context = provider.get() as Context
        return context.packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Ignores value and returns delegate as it is, so a null delegate yields null.
     */
    override fun h(value: Long): E0.j_2? {
        return delegate as E0.j_2?
    }

    /**
     * Under the handler's lock, sets a to false and reads the pending value from b. The call to c
     * then runs outside the lock, and only when something was pending.
     */
    override fun i(result: Any?) {
        val event = result as k2.c_2?
        val dialogFragment = delegate as O3.h_2
        val mHandler = dialogFragment.b
        val pending = synchronized(mHandler) {
            mHandler.a = false
            (mHandler.b as com.google.android.gms.common.api.internal.m_2).b
        }
        if (pending != null) {
            (mHandler.c as O3.a_2).b(pending, 2441)
        }
    }

    /**
     * Does nothing while host.r is null. Otherwise it looks up the state stored for dialogId in
     * host.j.c and passes its d, together with O4.h_2(4), to it.J.d.a.
     */
    override fun j(dialogId: V3.o_2) {
        val host = delegate as l5.i_2
        val onBoardingViewModel = host.r
        onBoardingViewModel?.let {
            val webViewState = host.j.c.get(dialogId) as x6.E_2
            val api = it.J
            val loginViewState = webViewState.d
            api.d.a(loginViewState, O4.h_2(4))
        }
    }

    /**
     * Returns early when the new owner is null or s0 is false. The dialog's view must have no
     * parent yet, or this throws. It becomes the content of w0 only when w0 exists.
     */
    override fun onChanged(newDataParamsDialog: Any?) {
        val viewLifecycleOwner = newDataParamsDialog as LifecycleOwner?
        val dataParamsDialog = delegate as DialogFragment
        if (viewLifecycleOwner == null || !dataParamsDialog.s0) {
            return
        }
        val view = dataParamsDialog.K()
        if (view.parent != null) {
            throw IllegalStateException("DialogFragment can not be attached to a container view")
        }
        dataParamsDialog.w0?.let {
            // The debug log is written only when FragmentManager.K(3) allows it.
            if (FragmentManager.K(3)) {
                Log.d(
                    "FragmentManager",
                    "DialogFragment $this setting the content view on ${dataParamsDialog.w0}"
                )
            }
            dataParamsDialog.w0?.setContentView(view)
        }
    }

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the result code to its name. Code 9 and any unknown code map to an empty message, for
     * example code 9 logs "" at debug level.
     */
    override fun m(resultCode: Int, e: Any?) {
        val message: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Only codes 6, 7 and 8 log as errors, with e as the throwable. Every code, known or
            // not, is then stored on the receiver.
            6, 7, 8 -> Log.e("ProfileInstaller", message, e as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
        (delegate as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun n(): Int = (delegate as L1.t_2).s()

    override fun o(value: Long, limit: Long): Long = 0L

    override fun onMethodCall(call: o6.n_2, result: o6.p_2) {
        val mouseCursorHandler = delegate as g0.o_2
        if (mouseCursorHandler.b != null) {
            try {
                if (call.a == "activateSystemCursor") {
                    val arguments = call.b as HashMap<*, *>
                    // The kind argument is read from the map and may be null, and it is passed to
                    // k as it is.
                    val kind = arguments["kind"] as String?
                    try {
                        (mouseCursorHandler.b as j.r_2).k(kind)
                    } catch (e: Exception) {
                        (result as n6.j_2).error("error", "Error when setting cursors: ${e.message}", null)
                        // Returning here stops success from being sent after an error has already
                        // been reported.
                        return
                    }
                    (result as n6.j_2).success(true)
                }
            } catch (e: Exception) {
                (result as n6.j_2).error("error", "Unhandled error: ${e.message}", null)
            }
        }
    }

    override fun p(): Int {
        val layoutState = delegate as L1.t_2
        // Gives f less t(). For example, f 1080 and t() 40 give 1040.
        return layoutState.f - layoutState.t()
    }

    override fun q(i: Int): View? {
        return (delegate as L1.t_2).o(i)
    }

    override fun s(child: View): Int {
        val lp = child.layoutParams as L1.u_2
        // Mirrors e for the right edge: right plus the stored rect's right and the right margin.
        // For example, 900, 8 and 4 give 912.
        return child.right + (child.layoutParams as L1.u_2).a.right + lp.rightMargin
    }

    fun getState(): i0_2? {
        val state = delegate as e7.q_2
        val value = e7.q_2.e.get(state)
        return (if (value === f7.k.a) null else value) as i0_2?
    }

    /**
     * Applies the update and then reads the state again. The result may reflect a later concurrent
     * write rather than exactly what updateState stored.
     */
    fun A(state: i0_2): i0_2? {
        updateState(state)
        return getState()
    }

    /**
     * Sets M's margins to the computed status bar insets and maintains a placeholder view T over
     * that area. While T is shown and Y is false, it removes the top inset from what is passed on.
     * It then dispatches the insets to v.
     */
    override fun applyWindowInsets(v: View, originalInsets: K.t0_2): K.t0_2 {
        var insets = originalInsets
        val originalInsetTypes = originalInsets.a
        // This copy of the incoming top inset is compared at the end to decide whether the insets
        // must be rebuilt.
        val oldTopInset = originalInsetTypes.k().b

        val delegateImpl = delegate as j.z_2
        val ctx = delegateImpl.B
        var topInset = originalInsetTypes.k().b
        var setInsets = false
        var disableIsClear = false
        if (delegateImpl.M != null &&
            delegateImpl.M.layoutParams is ViewGroup.MarginLayoutParams
        ) {
            val lp = delegateImpl.M.layoutParams as ViewGroup.MarginLayoutParams
            if (delegateImpl.M.isShown) {
                if (delegateImpl.t0 == null) {
                    // Both rects are allocated together on first use and reused on later calls.
                    delegateImpl.t0 = Rect()
                    delegateImpl.u0 = Rect()
                }
                val outRect = delegateImpl.t0
                val otherRect = delegateImpl.u0
                outRect.set(
                    originalInsetTypes.k().a,
                    originalInsetTypes.k().b,
                    originalInsetTypes.k().c,
                    originalInsetTypes.k().d
                )

                // Computes the window insets
                delegateImpl.R.let { view ->
                    if (Build.VERSION.SDK_INT >= 29) {
                        // API 29 and later use l1_2.a. Older releases look up
                        // View.computeFitSystemWindows through reflection, once, caching the
                        // result in m1_2. m1_2.a marks that the lookup was tried, so a missing
                        // method is not searched for again. Lookup and invoke failures are only
                        // logged.
                        l1_2.a(view, outRect, otherRect)
                    } else {
                        if (!m1_2.a) {
                            m1_2.a = true
                            try {
                                m1_2.b = View::class.java.getDeclaredMethod(
                                    "computeFitSystemWindows",
                                    Rect::class.java,
                                    Rect::class.java
                                )
                                if (!m1_2.b.isAccessible) {
                                    m1_2.b.isAccessible = true
                                }
                            } catch (e: NoSuchMethodException) {
                                Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                            }
                        }
                        if (m1_2.b != null) {
                            try {
                                m1_2.b!!.invoke(view, outRect, otherRect)
                            } catch (e: Exception) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                            }
                        }
                    }
                }

                val newTopInset = outRect.top
                val newLeftInset = outRect.left
                val newRightInset = outRect.right
                // When no insets come back, the placeholder's side margins default to 0.
                val afterInsset = K.L_2.a(delegateImpl.R)
                val newLeftInsetAfter: Int = if (afterInsset == null) 0 else afterInsset.a.k().a
                val newRightInsetAfter: Int = if (afterInsset == null) 0 else afterInsset.a.k().c

                // Updates the main window layout params
                if (lp.topMargin == newTopInset
                    && lp.leftMargin == newLeftInset
                    && lp.rightMargin == newRightInset
                ) {
                    setInsets = false
                } else {
                    lp.topMargin = newTopInset
                    lp.leftMargin = newLeftInset
                    lp.rightMargin = newRightInset
                    setInsets = true
                }

                // Creates or resizes the placeholder view that covers the status bar area.
                if (newTopInset > 0 && delegateImpl.T == null) {
                    delegateImpl.T = View(ctx)
                    delegateImpl.T!!.visibility = View.GONE
                    val frameLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        lp.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    frameLayoutParams.leftMargin = newLeftInsetAfter
                    frameLayoutParams.rightMargin = newRightInsetAfter
                    delegateImpl.R.addView(delegateImpl.T, -1, frameLayoutParams)
                } else {
                    if (delegateImpl.T != null) {
                        val placeholderLp = delegateImpl.T!!.layoutParams as ViewGroup.MarginLayoutParams
                        // An existing placeholder is resized only when its height or either side
                        // margin no longer matches.
                        if (placeholderLp.height != lp.topMargin
                            || placeholderLp.leftMargin != newLeftInsetAfter
                            || placeholderLp.rightMargin != newRightInsetAfter
                        ) {
                            placeholderLp.height = lp.topMargin
                            placeholderLp.leftMargin = newLeftInsetAfter
                            placeholderLp.rightMargin = newRightInsetAfter
                            delegateImpl.T!!.layoutParams = placeholderLp
                        }
                    }
                }
                // Once the placeholder exists, it is shown on every visible pass, even if the top
                // inset later drops to 0.
                disableIsClear = delegateImpl.T != null
                if (disableIsClear && delegateImpl.T!!.visibility != View.VISIBLE) {
                    // The background is chosen from the light status bar flag, and only while the
                    // placeholder is not yet visible.
                    delegateImpl.T!!.setBackgroundColor(
                        if ((delegateImpl.T!!.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                            ctx.getColor(2131099654)
                        } else {
                            ctx.getColor(2131099653)
                        }
                    )
                }

                if (!delegateImpl.Y && disableIsClear) {
                    // When Y is false and the placeholder covers the area, the top inset is
                    // consumed. For example, 63 becomes 0 for the insets passed on.
                    topInset = 0
                }
            } else {
                // Invisible views should have a top margin of 0.
                if (lp.topMargin != 0) {
                    // Only a non-zero margin forces a reassignment, so an already-zero margin
                    // causes no relayout.
                    lp.topMargin = 0
                    setInsets = true
                }
            }

            // Resets the LayoutParams for the main window.
            if (setInsets) {
                delegateImpl.M.layoutParams = lp
            }
        }

        // Update visibility of the placeholder view.
        delegateImpl.T?.let {
            it.visibility = if (disableIsClear) View.VISIBLE else View.GONE
        }

        // Rebuild the insets with the adjusted top inset.
        if (oldTopInset != topInset) {
            val left = originalInsetTypes.k().a
            val right = originalInsetTypes.k().c
            val bottom = originalInsetTypes.k().d

            val builder: K.h0_2 = when {
                Build.VERSION.SDK_INT >= 36 -> K.g0_2(originalInsets)
                Build.VERSION.SDK_INT >= 35 -> K.f0_2(originalInsets)
                Build.VERSION.SDK_INT >= 34 -> K.e0_2(originalInsets)
                Build.VERSION.SDK_INT >= 31 -> K.d0_2(originalInsets)
                Build.VERSION.SDK_INT >= 30 -> K.c0(originalInsets)
                Build.VERSION.SDK_INT >= 29 -> K.b0_2(originalInsets)
                else -> K.a0_2(originalInsets)
            }

            builder.e(C.c_2.a(left, topInset, right, bottom))
            val adjustedInsetsCompat = builder.b()
            insets = adjustedInsetsCompat
        }

        val builtInset = insets.b()
        if (builtInset != null) {
            val insetsApplied = v.onApplyWindowInsets(builtInset)
            if (!insetsApplied.equals(builtInset)) {
                // If v returns insets different from those it was given, the result is wrapped
                // again, with v, before it is returned.
                insets = K.t0_2.c(insetsApplied, v)
            }
        }
        return insets
    }

    /**
     * Handles the install referrer connection result, and returns at once when P2.a_2.b(this) is
     * true. Code 0 reads the details. Code 0 and code 2 both set is_referrer_updated, while other
     * codes leave the preferences untouched. The connection is ended on every path past the guard,
     * and any throwable is handed to P2.a_2.a.
     */
    fun handleInstallReferrer(responseCode: Int) {
        val installReferrerClient: g2.a_2 = delegate as g2.a_2
        if (P2.a_2.b(this)) {
            return
        }
        try {
            if (responseCode == 0) {
                val referrerDetails: ReferrerDetails
                try {
                    referrerDetails = installReferrerClient.b()
                } catch (e: RemoteException) {
                    // If the details read fails, the connection is ended and the flag is not set.
                    installReferrerClient.a()
                    return
                }
                val referrerURL: String? = referrerDetails.a.getString("install_referrer")
                if (referrerURL != null) {
                    // The referrer is saved only when a7.h_2.u matches either marker and P2.a_2.b
                    // reports false for s2.j_2.
                    if ((a7.h_2.u(referrerURL, "fb", false) || a7.h_2.u(referrerURL, "facebook", false)) &&
                        !P2.a_2.b(s2.j_2::class.java)
                    ) {
                        try {
                            r2.u_2.a().getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                            ).edit()
                                .putString("install_referrer", referrerURL).apply()
                        } catch (th: Throwable) {
                            P2.a_2.a(th, s2.j_2::class.java)
                        }
                    }
                }
                r2.u_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    .edit().putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                r2.u_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    .edit().putBoolean("is_referrer_updated", true).apply()
            }
            try {
                // Any error from ending the connection is ignored, so it never reaches the outer
                // handler.
                installReferrerClient.a()
            } catch (e: Exception) {
                // no-op
            }
        } catch (th2: Throwable) {
            P2.a_2.a(th2, this)
        }
    }

    override fun x(): Boolean = true

    /**
     * Wraps the exception in x.c_2 and stores it only when x.h_2.f.g accepts the null-to-failure
     * change. x.h_2.c runs only in that case, so a future already completed is left alone.
     */
    fun setException(exception: Exception?) {
        val future = delegate as F4.i_2
        val failure = x.c_2(exception)
        if (x.h_2.f.g(future, null, failure)) {
            x.h_2.c(future)
        }
    }

    override fun z(): Long = 0L

    companion object {
        @JvmField
        var instance: CallbackAdapter? = null

        @JvmStatic
        fun backEventToMap(backEvent: BackEvent): HashMap<String, Any?> {
            val arguments = HashMap<String, Any?>(3)
            val touchX = backEvent.touchX
            val touchY = backEvent.touchY
            val touchOffset = if (!touchX.isNaN() && !touchY.isNaN()) Arrays.asList(touchX, touchY) else null
            arguments["touchOffset"] = touchOffset
            arguments["progress"] = backEvent.progress
            arguments["swipeEdge"] = backEvent.swipeEdge
            return arguments
        }

        @JvmStatic
        fun getTransportTypes(networkCapabilities: NetworkCapabilities?): ArrayList<String> {
            val transportTypes = ArrayList<String>()
            if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) {
                transportTypes.add("none")
                return transportTypes
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            ) {
                transportTypes.add("wifi")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                transportTypes.add("ethernet")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                transportTypes.add("vpn")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                transportTypes.add("mobile")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                transportTypes.add("bluetooth")
            }
            // Satellite is checked only on API 35 and later.
            if (Build.VERSION.SDK_INT >= 35 &&
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)
            ) {
                transportTypes.add("satellite")
            }
            if (transportTypes.isEmpty() && networkCapabilities.hasCapability(12)) {
                // A network that has capability 12 but none of the transports checked above is
                // reported as "other".
                transportTypes.add("other")
            }
            if (transportTypes.isEmpty()) {
                transportTypes.add("none")
            }

            return transportTypes
        }
    }
}
