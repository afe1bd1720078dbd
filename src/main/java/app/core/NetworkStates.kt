/*
 * Forwards possibly null network capabilities to CallbackAdapter.getTransportTypes and returns its
 * result.
 */
package app.core

import android.net.NetworkCapabilities
import app.callbacks.CallbackAdapter

object NetworkStates {
    fun fromCapabilities(c: NetworkCapabilities?) = CallbackAdapter.getTransportTypes(c)
}
