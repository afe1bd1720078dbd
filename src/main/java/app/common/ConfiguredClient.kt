/*
 * Builds a client for service id 270 with a ClientConfig as its options. It forwards settings and
 * both callbacks to BuiltClient.
 */
package app.common

import android.content.Context
import android.os.Looper
import app.client.BuiltClient
import app.client.ClientSettings
import com.google.android.gms.common.api.internal.t_2
import app.config.ClientConfig

class ConfiguredClient(context: Context, looper: Looper, settings: ClientSettings, options: ClientConfig, callbacks: t_2, listener: t_2) :
    BuiltClient(context, looper, 270, settings, callbacks, listener, options)
