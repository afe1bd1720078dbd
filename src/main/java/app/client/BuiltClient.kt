/*
 * Base for the clients in this document. It keeps the service id, settings, listener and options,
 * with options defaulting to null.
 */
package app.client

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.internal.a_2

open class BuiltClient(
    context: Context, looper: Looper, val serviceId: Int, val settings: ClientSettings,
    callbacks: Any, val listener: Any, val options: Any? = null,
) : a_2()
