package app.picker

import app.credentials.Launcher

class Opener(private val callback: Launcher.Callback?) {
    fun getCallback() = callback ?: throw UninitializedPropertyAccessException("callback")
}
