/*
 * Builds a client for service id 44 with the Bundle as its options, and overrides b() to return
 * true.
 */
package app.signin

import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.client.BuiltClient
import app.client.ClientSettings
import com.google.android.gms.common.api.j_2
import com.google.android.gms.common.api.k

class SignInApiClient(context: Context, looper: Looper, settings: ClientSettings, bundle: Bundle, callbacks: j_2, listener: k) :
    BuiltClient(context, looper, 44, settings, callbacks, listener, bundle) {
    override fun b() = true
}
