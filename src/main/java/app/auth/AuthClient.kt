/*
 * Builds a client with the service id the caller supplies. It passes settings, callbacks and
 * listener to BuiltClient, with no options.
 */
package app.auth

import android.content.Context
import android.os.Looper
import app.client.BuiltClient
import app.client.ClientSettings
import com.google.android.gms.common.api.internal.t_2

class AuthClient(context: Context, looper: Looper, serviceId: Int, settings: ClientSettings, callbacks: t_2, listener: t_2, kind: Int) :
    BuiltClient(context, looper, serviceId, settings, callbacks, listener)
