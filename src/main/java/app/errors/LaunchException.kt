/*
 * Checked exception with a required message, passed to Launcher.Callback.onError.
 */
package app.errors

class LaunchException(message: String) : Exception(message)
