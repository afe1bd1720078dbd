/*
 * Builds a client for service id 91. It passes the sign-in options as its options and hands both
 * callbacks through to BuiltClient.
 */
package app.adapter

import android.content.Context
import android.os.Looper
import app.client.BuiltClient
import app.client.ClientSettings
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInClient(context: Context, looper: Looper, settings: ClientSettings, options: GoogleSignInOptions, callbacks: t_2, listener: t_2) :
    BuiltClient(context, looper, 91, settings, callbacks, listener, options)
