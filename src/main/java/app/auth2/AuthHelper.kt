/*
 * Gathers static helpers for a plugin's auth layer and an abstract base whose open members
 * subclasses must override. mapAuthException turns any exception into a PluginError by testing
 * cases in a fixed order, and for multi-factor errors it stores the session and resolver in
 * MultiFactorStore under fresh ids. handleActivityResult and invokeWithCancellation fit together:
 * the second matches the callback shape the first expects. runWithRecaptcha chains Task
 * continuations around one shared TokenRefreshFailureListener. Most instance methods throw
 * UnsupportedOperationException unless a subclass overrides them.
 */
package app.auth2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.AudioManager
import android.media.ExifInterface
import android.media.MediaFormat
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.util.Log

import authcore.TokenRefreshFailureListener
import authexceptions.AuthException
import authexceptions.CredentialCollisionException
import authexceptions.DetailedAuthException
import authexceptions.MultiFactorException
import cancellation.CancellationReviewer
import codec.CodecHolder
import concurrency.BackgroundExecutor
import concurrency.ConditionLatch
import convert.AuthConverters
import credentials.CancelledCredentialException
import credentials.UnknownCredentialException
import firebase.ApiUnavailableException
import firebase.FirebaseApp
import firebase.NetworkFailureException
import firebase.TooManyRequestsException
import futures.FutureListener
import futures.FutureWaiter
import futures.ResolvableFuture
import media.FormatRequest
import plugin.MultiFactorHint
import plugin.MultiFactorStore
import plugin.PluginError
import prefs.PreferenceKey
import app.plugins.core.PluginCallHandler as RecaptchaContinuation
import settings.AuthClientSettings

import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.common.api.k
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

import java.io.IOException
import java.util.UUID

import kotlin.math.exp

abstract class AuthHelper {

    companion object {
        /**
         * Shared cache for getAudioManager; that method reads and writes it while holding the
         * companion lock.
         */
        var audioManager: AudioManager? = null

        /**
         * Every path returns a PluginError. A null exception gives code "UNKNOWN" with no message
         * and no details; later checks cannot see null.
         */
        fun mapAuthException(e: Exception?): PluginError {
            val message = e?.message

            if (e == null) {
                return PluginError("UNKNOWN", null, null)
            }

            var code = "UNKNOWN"

            // Check for MFA exception
            if (e is MultiFactorException) {
                // The multi-factor case is tested first, so it wins even when the cause is a
                // network, API or rate-limit exception.
                val mfaResolver = e.resolver
                val serializedHints = HashMap<String, Any?>()
                val hintsList = ArrayList<Any?>()
                
                val mfaInfoList = mfaResolver.getHints()
                for (mfaInfo in AuthConverters.toMultiFactorHints(mfaInfoList)) {
                    hintsList.add((mfaInfo as MultiFactorHint).serialize())
                }
                
                val session = mfaResolver.session
                // Session and resolver go under separate random UUID keys; only the keys go back
                // to the caller, who must send them back to find these objects in
                // MultiFactorStore.
                val sessionKey = UUID.randomUUID().toString()
                MultiFactorStore.sessions[sessionKey] = session
                
                val resolverKey = UUID.randomUUID().toString()
                MultiFactorStore.resolvers[resolverKey] = mfaResolver
                
                val authInstance = FirebaseAuth.getInstance(FirebaseApp.getInstance(mfaResolver.appName))
                val firebaseApp = authInstance.a
                firebaseApp.a()
                val appName = firebaseApp.b
                
                serializedHints["appName"] = appName
                serializedHints["multiFactorHints"] = hintsList
                serializedHints["multiFactorSessionId"] = sessionKey
                serializedHints["multiFactorResolverId"] = resolverKey
                
                return PluginError(e.errorCode, e.localizedMessage, serializedHints)
            }

            // Network errors
            if (e is NetworkFailureException || e.cause is NetworkFailureException) {
                return PluginError(
                    "network-request-failed",
                    "A network error (such as timeout, interrupted connection or unreachable host) has occurred.",
                    null
                )
            }
            
            // API not available
            if (e is ApiUnavailableException || e.cause is ApiUnavailableException) {
                return PluginError("api-not-available", "The requested API is not available.", null)
            }
            
            // Too many requests
            if (e is TooManyRequestsException || e.cause is TooManyRequestsException) {
                return PluginError(
                    "too-many-requests",
                    "We have blocked all requests from this device due to unusual activity. Try again later.",
                    null
                )
            }
            
            // Invalid verification code
            if (message != null && message.startsWith("Cannot create PhoneAuthCredential without either verificationProof")) {
                return PluginError(
                    "invalid-verification-code",
                    "The verification ID used to create the phone auth credential is invalid.",
                    null
                )
            }
            
            // Provider already linked
            if (message != null && message.contains("User has already been linked to the given provider.")) {
                return PluginError(
                    "PROVIDER_ALREADY_LINKED",
                    "User has already been linked to the given provider.",
                    null
                )
            }

            // Capture specific error codes and messages
            if (e is AuthException) {
                code = e.errorCode
            }
            
            var errorMessage = message
            // A DetailedAuthException's detailMessage replaces the plain message, even when
            // detailMessage is null.
            if (e is DetailedAuthException) {
                errorMessage = e.detailMessage
            }

            // Add additional metadata
            val streamParams = HashMap<String, Any?>()
            if (e is CredentialCollisionException) {
                if (e.email != null) {
                    streamParams["email"] = e.email
                }
                if (e.credential != null) {
                    val credential = e.credential
                    // The !! cannot fail here because the null check above was done.
                    streamParams["authCredential"] = AuthConverters.credentialToMap(credential!!)
                }
            }

            return PluginError(code, errorMessage, streamParams)
        }

        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val cachedAudioManager = audioManager
            if (cachedAudioManager != null) {
                return cachedAudioManager
            }
            val looper = Looper.myLooper()
            // A thread with no looper, or on the main looper, takes the direct lookup at the end.
            if (looper != null && looper != Looper.getMainLooper()) {
                // Off the main looper, wait until the background executor has run the lookup
                val wit = ConditionLatch()
                BackgroundExecutor.get().execute(org.apache.tika.parser.external.a_2(9, applicationContext, wit))
                wit.block()
                // Assumes audioManager was filled while waiting; if it is still null, !! throws
                // NullPointerException.
                return audioManager!!
            }
            // The result is cached so later calls return it without a new system-service lookup.
            val systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager = systemService
            return systemService
        }

        /**
         * Returns false for RESULT_OK without calling anything. Any other code returns true and
         * hands callback a thunk that delivers an exception to task, so passing
         * invokeWithCancellation as callback drops the delivery when the signal is cancelled.
         */
        fun handleActivityResult(
            resultCode: Int,
            callback: (CancellationSignal?, () -> Unit) -> Unit,
            task: (Any?) -> Unit,
            cancellationSignal: CancellationSignal?
        ): Boolean {
            if (resultCode == Activity.RESULT_OK) {
                return false  // Not handled
            }

            // Used for any code that is neither OK nor CANCELED, e.g. 2 gives "activity with
            // result code: 2 indicating not RESULT_OK".
            val resultData = UnknownCredentialException("activity with result code: $resultCode indicating not RESULT_OK")
            var realResultData: Any = resultData
            
            if (resultCode == Activity.RESULT_CANCELED) {
                realResultData = CancelledCredentialException("activity is cancelled by the user.")
            }

            // The exception is wrapped, not delivered now; callback decides whether and when task
            // runs.
            val exception: () -> Unit = { task.invoke(realResultData) }
            callback.invoke(cancellationSignal, exception)
            return true
        }

        fun lazyOf(initializer: () -> Any?): Lazy<Any?> {
            return lazy(initializer)
        }

        /**
         * Only the first n slots are checked, e.g. n = 2 with [a, null, null] throws "at index 1".
         * An n larger than the array throws ArrayIndexOutOfBoundsException first.
         */
        fun checkElementsNotNull(n: Int, objects: Array<Any?>) {
            for (i in 0 until n) {
                if (objects[i] == null) {
                    throw NullPointerException("at index " + i)
                }
            }
        }

        fun noCurrentUserError(): PluginError {
            return PluginError("NO_CURRENT_USER", "No user currently signed in.", null)
        }

        fun invalidCredentialError(): PluginError {
            return PluginError(
                "INVALID_CREDENTIAL",
                "The supplied auth credential is malformed, has expired or is not currently supported.",
                null
            )
        }

        /**
         * filter and nonce may be null and are stored as null; auto-select is always enabled.
         */
        fun createSignInWithGoogleBundle(
            serverClientId: String,
            filter: String?,
            nonce: String?
        ): Bundle {
            val signInWithGoogleOption = Bundle()
            
            signInWithGoogleOption.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID",
                serverClientId
            )
            signInWithGoogleOption.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE",
                nonce
            )
            signInWithGoogleOption.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER",
                filter
            )
            signInWithGoogleOption.putBoolean(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED",
                true
            )
            signInWithGoogleOption.putString(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
            )
            
            return signInWithGoogleOption
        }

        fun invokeWithCancellation(
            signal: CancellationSignal?,
            onResultOrException: () -> Unit
        ) {
            // If the signal is cancelled, the action is skipped without any notice to the caller.
            if (CancellationReviewer.isCancelled(signal)) {
                return
            }
            onResultOrException.invoke()
        }

        /**
         * This and the three methods after it do the same thing: wrap the name in a new
         * PreferenceKey.
         */
        fun createNamedTag(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        fun createNamedKey(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        fun createNamedMetaData(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        fun createNamedValue(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        /**
         * A null bitmap comes back as null. Rotation orientations come back unchanged; mirrored
         * ones are flipped about the centre, and the input is recycled when a new bitmap is made.
         */
        fun applyExifOrientation(bitmap: Bitmap?, orientation: Int): Bitmap? {
            if (bitmap == null) return bitmap

            val width = bitmap.width
            val height = bitmap.height

            // Determine transformation matrix based on orientation;
            // only mirrored orientations are transformed here
            val matrix = Matrix()
            when (orientation) {
                // Rotation is not applied here, so these values return the input untouched.
                ExifInterface.ORIENTATION_NORMAL,
                ExifInterface.ORIENTATION_ROTATE_180,
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_ROTATE_270 -> return bitmap
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
                ExifInterface.ORIENTATION_TRANSVERSE -> matrix.setScale(-1f, 1f, width / 2f, height / 2f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL,
                ExifInterface.ORIENTATION_TRANSPOSE -> matrix.setScale(1f, -1f, width / 2f, height / 2f)
                else -> {
                    Log.e("ImageUtils", "Unknown EXIF orientation: $orientation")
                    return bitmap
                }
            }

            // Scaling about (width/2, height/2) keeps the flipped image inside the same bounds, so
            // the output has the input's size.
            val transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

            // Recycle old bitmap if changed
            if (transformedBitmap !== bitmap) {
                bitmap.recycle()
            }

            return transformedBitmap
        }

        /**
         * Builds 2*radius+1 unnormalised Gaussian weights with 1.0 at the centre. For radius 1 and
         * sigma 1, fixedSigma is 2, giving about [0.607, 1.0, 0.607]. A sigma of 0 makes the
         * centre NaN and the rest 0.
         */
        fun gaussianKernel(radius: Int, sigma: Double): DoubleArray {
            val kernelSize = 2 * radius + 1
            val kernel = DoubleArray(kernelSize)
            val fixedSigma = 2 * sigma * sigma

            // Generate kernel values
            for (i in -radius..radius) {
                // -i * i is integer -(i²), which becomes a Double when divided by fixedSigma.
                val value = exp(-i * i / fixedSigma)
                kernel[radius + i] = value
            }

            return kernel
        }
    }

    open fun getName(): String? = throw UnsupportedOperationException("getName must be implemented")
    open fun toMediaFormat(request: FormatRequest?): MediaFormat? = throw UnsupportedOperationException("toMediaFormat must be implemented")
    /**
     * Defaults to false, so a subclass that does not override it reports that it handles no
     * request.
     */
    open fun canHandle(request: FormatRequest?): Boolean {
        return false
    }
    @Throws(IOException::class, IllegalAccessException::class)
    open fun createEncoderResult(
        mediaFormat: MediaFormat?,
        sampleMimeType: String?
    ): CodecHolder = throw UnsupportedOperationException("createEncoderResult must be implemented")
    open fun copyState(sourceState: FutureWaiter?, targetState: FutureWaiter?): Unit = throw UnsupportedOperationException("copyState must be implemented")
    open fun validateOperationData(operation: ResolvableFuture?, typeBoundedKey: Any?, value: Any?): Boolean = throw UnsupportedOperationException("validateOperationData must be implemented")
    open fun validateOperationState(
        operation: ResolvableFuture?,
        typeBoundedKey: FutureWaiter?,
        tag: FutureWaiter?,
    ): Boolean = throw UnsupportedOperationException("validateOperationState must be implemented")

    open fun releaseWithThread(decoderState: FutureWaiter?, currentThread: Thread?): Unit = throw UnsupportedOperationException("releaseWithThread must be implemented")
    open fun validateOperation(operation: ResolvableFuture?, tokenTag: FutureListener?, successful: FutureListener?): Boolean = throw UnsupportedOperationException("validateOperation must be implemented")

    /**
     * A non-null user with EMAIL_PASSWORD_PROVIDER enabled is verified directly; anything else
     * goes through fetchProvider(null), which a subclass must override. Both paths share the same
     * onTokenExpired listener.
     */
    fun runWithRecaptcha(firebaseAuth: FirebaseAuth, email: String?, recaptchaAction: RecaptchaAction?): Task<Any?> {
        val onTokenExpired = TokenRefreshFailureListener(4)
        // The listener keeps a reference to this helper.
        onTokenExpired.helper = this

        val firebaseUser = firebaseAuth.p()

        if (firebaseUser != null && firebaseUser.isProviderEnabled("EMAIL_PASSWORD_PROVIDER")) {
            val task = firebaseUser.verifyWithRecaptcha(email, false, recaptchaAction)
            // onTokenExpired runs first, then the continuation built with tag 7.
            return task.continueWithTask(onTokenExpired).continueWithTask(
                RecaptchaContinuation(email, firebaseUser, recaptchaAction, onTokenExpired, 7)
            )
        }

        val task = fetchProvider(null)
        // Here the continuation is built with tag 6 and filled in through its fields, not through
        // its constructor.
        val continuation = RecaptchaContinuation(6, false)
        continuation.secondary = recaptchaAction
        continuation.tertiary = firebaseAuth
        continuation.primary = email
        continuation.quaternary = onTokenExpired
        return task.continueWithTask(continuation)
    }

    open fun fetchProvider(user: String?): Task<Any?> = throw UnsupportedOperationException("fetchProvider must be implemented")

    open fun buildClientFromOptions(
        context: Context,
        looper: Looper,
        clientSettings: AuthClientSettings,
        extra: Any,
        options: j_2,
        fallbackOptions: k
    ): c_2 {
        // Both option objects are cast to t_2, so a value of another type throws
        // ClassCastException before buildClient runs.
        return buildClient(context, looper, clientSettings, extra, options as t_2, fallbackOptions as t_2)
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: AuthClientSettings,
        extra: Any,
        options: t_2,
        fallbackOptions: t_2
    ): c_2 {
        throw UnsupportedOperationException(
            "buildClient must be implemented"
        )
    }
}
