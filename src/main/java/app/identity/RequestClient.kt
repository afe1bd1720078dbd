package app.identity

import android.content.Context
import android.os.Looper
import app.client.BuiltClient
import app.client.ClientSettings
import com.google.android.gms.common.api.internal.t_2

class RequestClient(context: Context, looper: Looper, settings: ClientSettings, callbacks: t_2, listener: t_2) :
    BuiltClient(context, looper, 0, settings, callbacks, listener)
