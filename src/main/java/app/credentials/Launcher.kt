/*
 * Holds an optional error callback. getCallback throws UninitializedPropertyAccessException when
 * no callback was given.
 */
package app.credentials

import app.errors.LaunchException

class Launcher(private val callback: Callback?) {
    fun interface Callback { fun onError(e: LaunchException) }
    fun getCallback() = callback ?: throw UninitializedPropertyAccessException("callback")
}
