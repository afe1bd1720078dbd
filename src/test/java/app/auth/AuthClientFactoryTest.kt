/*
 * Checks under Robolectric that AuthClientFactory builds the client each kind names, with the
 * expected service id, settings and options. It also checks that IdentityCredentialCallback
 * completes only its own kind's task.
 */
package app.auth

import android.os.*
import app.client.ClientSettings
import app.credentials.RetrievalResponse
import app.identity.IdentityClient
import app.signin.SignInApiClient
import com.google.android.gms.common.api.*
import com.google.android.gms.tasks.TaskCompletionSource
import connection.ConnectionResult
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AuthClientFactoryTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val looper = Looper.getMainLooper()
    // One object implements both j_2 and k so it can fill both callback arguments; its override is
    // empty.
    private val cb = object : j_2, k { override fun n(result: ConnectionResult, e: Exception?) {} }

    @Test
    fun buildsTheClientEachKindNames() {
        // Kind 5 copies the 42 into the options Bundle under the session-id key.
        // ClientSettings(null) leaves that key out.
        val s = ClientSettings(42)
        val auth = AuthClientFactory(0).buildClient(ctx, looper, s, Unit, cb, cb) as AuthClient
        assertEquals(listOf(352, s, cb), listOf(auth.serviceId, auth.settings, auth.listener))
        assertTrue(AuthClientFactory(1).buildClientFromOptions(ctx, looper, s, Unit, cb, cb) is IdentityClient)
        val key = "com.google.android.gms.common.internal.ClientSettings.sessionId"
        val signIn = AuthClientFactory(5).buildClientFromOptions(ctx, looper, s, Unit, cb, cb) as SignInApiClient
        assertEquals(42, (signIn.options as Bundle).getInt(key))
        assertFalse(((AuthClientFactory(5).buildClientFromOptions(ctx, looper, ClientSettings(null), Unit, cb, cb) as SignInApiClient).options as Bundle).containsKey(key))
        // Kind 6 has no client, so buildClient throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { AuthClientFactory(6).buildClient(ctx, looper, s, Unit, cb, cb) }
    }

    @Test
    fun identityCallbackCompletesItsKind() {
        val retrieval = TaskCompletionSource<RetrievalResponse>()
        val cb0 = IdentityCredentialCallback(0, retrieval)
        val r = RetrievalResponse()
        cb0.onRetrieval(Status.RESULT_SUCCESS, r)
        assertSame(r, retrieval.task.result)
        val registration = TaskCompletionSource<Any>()
        // A failed status with code 8 completes the task with an ApiException carrying code 8.
        IdentityCredentialCallback(1, registration).onRegistration(Status(8, "x"), null)
        assertEquals(8, (registration.task.exception as ApiException).statusCode)
        // A kind-0 callback rejects a registration reply.
        assertThrows(UnsupportedOperationException::class.java) { cb0.onRegistration(Status.RESULT_SUCCESS, null) }
        // Querying the credential-callback descriptor returns the callback itself.
        assertSame(cb0, cb0.queryLocalInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks"))
    }
}
