/*
 * Builds a client object chosen by the integer kind fixed at construction, through one of two
 * overrides of AuthHelper. buildClientFromOptions covers kinds 5 to 8 and buildClient covers kinds
 * 0 to 4 and 9 to 11. For any kind a method does not list, it delegates to the AuthHelper version
 * of the same method with unchanged arguments. Several branches cast their untyped arguments, so a
 * caller must pass the types each kind expects or get ClassCastException.
 */
package app.auth

import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.adapter.SignInClient
import app.auth2.AuthHelper
import app.client.ClientSettings
import app.common.CommonClient
import app.common.ConfiguredClient
import app.config.ClientConfig
import app.connect.ConnectClient
import app.feature.FeatureClient
import app.identity.IdentityClient
import app.identity.OptionsClient
import app.identity.RequestClient
import app.options.CredentialOptions
import app.remote.RemoteClient
import app.signin.SignInApiClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.common.api.k

// The kind selects which client gets built; other kinds use the base builder.
class AuthClientFactory(val kind: Int) : AuthHelper() {
    override fun buildClientFromOptions(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any,
        callbacks: j_2,
        listener: k
    ): c_2 {
        when (kind) {
            5 -> {
                // The session id is cast to a nullable Int, so a non-Int value throws
                // ClassCastException, while null only leaves the session id key out of the bundle.
                val gsiSessionId = settings.sessionId as Int?
                val bundle = Bundle()
                // Every other sign-in entry gets a fixed value: no requested account, server
                // client id, hosted domain or log session id; offline access, ID token and
                // token-refresh waiting off; code-for-refresh not forced; and prompt mode for auth
                // codes on.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)
                if (gsiSessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", gsiSessionId)
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                return SignInApiClient(context, looper, settings, bundle, callbacks, listener)
            }
            6 -> {
                // Kind 6 fails outright here instead of reaching the base builder.
                throw ClassCastException()
            }
            7 -> {
                // The options and both callback arguments are cast before construction, so wrong
                // types fail before any client exists.
                return OptionsClient(context, looper, settings, options as CredentialOptions, callbacks as t_2, listener as t_2)
            }
            8 -> {
                return SignInClient(context, looper, settings, options as GoogleSignInOptions, callbacks as t_2, listener as t_2)
            }
            else -> {
                return super.buildClientFromOptions(context, looper, settings, options, callbacks, listener)
            }
        }
    }

    override fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any,
        callbacks: t_2,
        listener: t_2
    ): c_2 {
        // Unlike the other method, these branches pass the typed callbacks straight through, and
        // only kind 11 reads the options, as a ClientConfig.
        when (kind) {
            0 -> {
                return AuthClient(context, looper, 352, settings, callbacks, listener, 0)
            }
            1 -> {
                return IdentityClient(context, looper, settings, callbacks, listener)
            }
            2 -> {
                return RequestClient(context, looper, settings, callbacks, listener)
            }
            3 -> {
                return RemoteClient(context, looper, 457, settings, callbacks, listener, 0)
            }
            4 -> {
                return ConnectClient(context, looper, settings, callbacks, listener)
            }
            9 -> {
                return FeatureClient(context, looper, 126, settings, callbacks, listener, 0)
            }
            10 -> {
                return CommonClient(context, looper, 449, settings, callbacks, listener, 0)
            }
            11 -> {
                return ConfiguredClient(context, looper, settings, options as ClientConfig, callbacks, listener)
            }
            else -> {
                return super.buildClient(context, looper, settings, options, callbacks, listener)
            }
        }
    }
}
