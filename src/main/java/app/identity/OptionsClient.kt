/*
 * Builds a client for service id 68 that carries CredentialOptions as its options. It forwards
 * settings and both callbacks to BuiltClient.
 */
package app.identity

import android.content.Context
import android.os.Looper
import app.client.BuiltClient
import app.client.ClientSettings
import com.google.android.gms.common.api.internal.t_2
import app.options.CredentialOptions

class OptionsClient(context: Context, looper: Looper, settings: ClientSettings, options: CredentialOptions, callbacks: t_2, listener: t_2) :
    BuiltClient(context, looper, 68, settings, callbacks, listener, options)
