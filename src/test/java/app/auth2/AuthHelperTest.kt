/*
 * Exercises the AuthHelper singleton under Robolectric. It covers how exceptions are mapped to
 * coded errors with detail maps, how the audio manager is returned on and off the main looper, the
 * activity-result and sign-in bundle helpers, several small utilities, and a reCAPTCHA retry path
 * that a subclass drives by overriding fetchProvider. The only state the tests share is the
 * MultiFactorStore maps: mapAuthException fills them, and pluginErrors reads them back by the ids
 * the mapping returns.
 */
package app.auth2

import android.graphics.*
import android.os.*
import authexceptions.*
import com.google.android.gms.tasks.*
import com.google.firebase.auth.FirebaseAuth
import core.FirebaseApp
import firebase.NetworkFailureException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import plugin.MultiFactorStore
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class AuthHelperTest {
    private val h = AuthHelper
    // Every exception case below goes through m, so the assertions only ever see the mapped result
    // object and never the raw exception.
    private fun m(e: Exception?) = h.mapAuthException(e)

    @Test
    fun pluginErrors() {
        val resolver = MultiFactorResolver(listOf(mapOf("uid" to "u1", "factorId" to "phone")), "sess", "mfa")
        val mfa = m(MultiFactorException("ERROR_MFA", "m", resolver))
        val d = mfa.details as Map<*, *>
        // The hint map supplies only uid and factorId, which land at positions 3 and 2 of the
        // five-element hint list; the other three slots come back null.
        assertEquals(listOf("ERROR_MFA", "mfa", listOf(listOf(null, null, "phone", "u1", null))), listOf(mfa.code, d["appName"], d["multiFactorHints"]))
        // The resolver and session are not placed in the details themselves; they are parked in
        // MultiFactorStore under generated ids, and looking those ids up must return the very same
        // objects.
        assertEquals(listOf(resolver, "sess"), listOf(MultiFactorStore.resolvers[d["multiFactorResolverId"]], MultiFactorStore.sessions[d["multiFactorSessionId"]]))
        // A NetworkFailureException set as the cause of another exception still maps to
        // network-request-failed, so the mapper looks past the outer exception.
        assertEquals("network-request-failed", m(RuntimeException(NetworkFailureException())).code)
        val c = m(CredentialCollisionException("E", "dup", "a@b", "cred"))
        // For a collision the credential is exposed next to the email as a token equal to its
        // hashCode, not as the credential object itself.
        assertEquals(mapOf("email" to "a@b", "authCredential" to mapOf("token" to "cred".hashCode())), c.details)
        assertEquals("too short", m(DetailedAuthException("W", "weak", "too short")).message)
        val u = m(Exception("boom"))
        // An exception type the mapper does not recognise falls back to code UNKNOWN, keeps its
        // message and gets an empty, not null, details map.
        assertEquals(listOf("UNKNOWN", "boom", emptyMap<Any, Any>()), listOf(u.code, u.message, u.details))
        assertEquals(listOf("NO_CURRENT_USER", "INVALID_CREDENTIAL"), listOf(h.noCurrentUserError().code, h.invalidCredentialError().code))
    }

    @Test
    fun audioManagerOnAndOffMainLooper() {
        val ctx = RuntimeEnvironment.getApplication()
        // On the main looper the helper must return the same AudioManager instance that the
        // application context hands out.
        assertSame(ctx.getSystemService("audio"), h.getAudioManager(ctx))
        val ht = HandlerThread("off-main").apply { start() }
        // Running the call as a FutureTask on a background HandlerThread checks that
        // getAudioManager also works off the main looper; the five second timeout turns a hang
        // into a failure.
        val f = FutureTask { h.getAudioManager(ctx) }
        Handler(ht.looper).post(f)
        assertNotNull(f.get(5, TimeUnit.SECONDS))
        ht.quitSafely()
    }

    @Test
    fun credentialHelpers() {
        val errors = ArrayList<Any?>()
        // handle routes cancellation through invokeWithCancellation and collects every reported
        // error, so the list checked below records which calls produced an error.
        fun handle(code: Int, s: CancellationSignal?) = h.handleActivityResult(code, { sig, f -> h.invokeWithCancellation(sig, f) }, { errors.add(it) }, s)
        // Result code -1 (RESULT_OK) is the only one that returns false. Codes 0 and 5 return true
        // and report an error. Code 5 with an already cancelled signal returns true but adds no
        // third error, as the two-message list on the next line shows.
        assertEquals(listOf(false, true, true, true), listOf(handle(-1, null), handle(0, null), handle(5, null), handle(5, CancellationSignal().apply { cancel() })))
        assertEquals(listOf("activity is cancelled by the user.", "activity with result code: 5 indicating not RESULT_OK"), errors.map { (it as Exception).message })
        val b = h.createSignInWithGoogleBundle("cid", "d.com", "n")
        // Each argument is stored under the shown prefix plus its own suffix; the argument order
        // (client id, domain, nonce) differs from the order read back here.
        assertEquals(listOf("cid", "n", "d.com"), listOf("SERVER_CLIENT_ID", "NONCE", "HOSTED_DOMAIN_FILTER").map { b.getString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_$it") })
        // Equality with a freshly built PreferenceKey shows that the tag compares by its name.
        assertEquals(prefs.PreferenceKey("t"), h.createNamedTag("t"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun utilities() {
        var runs = 0
        // lazyOf must defer the block until value is first read and then cache the result, so runs
        // stays at 1 after two reads.
        val lazy = h.lazyOf { ++runs }
        assertFalse(lazy.isInitialized())
        assertEquals(listOf(1, 1, 1), listOf(lazy.value, lazy.value, runs))
        // Only the first count elements are checked: with count 1 the null at index 1 is ignored,
        // while with count 2 the call throws and names that index.
        h.checkElementsNotNull(1, arrayOf("a", null))
        assertEquals("at index 1", assertThrows(NullPointerException::class.java) { h.checkElementsNotNull(2, arrayOf("a", null)) }.message)
        // NATIVE graphics mode gives real pixel storage, so getPixel returns what was written into
        // the bitmap.
        val src = Bitmap.createBitmap(intArrayOf(Color.RED, Color.BLUE), 2, 1, Bitmap.Config.ARGB_8888)
        // Orientation 6 comes back as the very same bitmap object.
        assertSame(src, h.applyExifOrientation(src, 6))
        // Orientation 2 is the EXIF horizontal mirror: the red and blue pixels swap places, and
        // the source is recycled once the mirrored copy exists.
        val flipped = h.applyExifOrientation(src, 2)!!
        assertEquals(listOf(Color.BLUE, Color.RED, true), listOf(flipped.getPixel(0, 0), flipped.getPixel(1, 0), src.isRecycled))
        // With radius 1 and sigma 1 each weight is exp(-x²/2) at x = -1, 0, 1, giving exp(-0.5),
        // 1, exp(-0.5); the weights are not normalised to sum to 1.
        assertArrayEquals(doubleArrayOf(Math.exp(-0.5), 1.0, Math.exp(-0.5)), h.gaussianKernel(1, 1.0), 1e-9)
    }

    @Test
    fun recaptchaFallsBackWithoutToken() {
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("auth-rc"))
        // fetchProvider fails with a missing-token error for a null user and echoes the user
        // otherwise, so the result reveals which value runWithRecaptcha retried with.
        val helper = object : AuthHelper() {
            override fun fetchProvider(user: String?): Task<Any?> =
                if (user == null) Tasks.forException(C4.k("ERROR_MISSING_RECAPTCHA_TOKEN", null)) else Tasks.forResult("sent:$user")
        }
        val task = helper.runWithRecaptcha(auth, null, com.google.android.recaptcha.RecaptchaAction("signUpPassword"))
        // The first call with null fails, and its continuation runs on the main looper; idling the
        // looper lets the retry with NO_RECAPTCHA finish before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sent:NO_RECAPTCHA", task.result)
    }
}
