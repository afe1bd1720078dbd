/*
 * Implements MethodResult by posting each error, notImplemented and success call as a task to a
 * main-looper Handler rather than running it on the calling thread, so replies run in posting
 * order on the main thread. The mode fixed at construction picks both the task class and the
 * integer code passed to it, for every one of the three calls.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import app.channel.ReplyChannel
import app.dispatch.SuccessTask
import app.plugin.NotImplementedTask
import app.plugin.bridge.DispatchRunnable
import app.plugin.bridge.ResultRunnable
import app.reply.ReplyTask
import app.result.MethodResult

// Delivers every reply on the main thread; the mode picks the task that carries it.
class CallbackDispatcher(val channel: ReplyChannel, val mode: Int) : MethodResult, app.present.Presenter {
    override val result get() = channel

    /**
     * Bound to the main looper at construction, so the dispatcher may be created and called from
     * any thread.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        when (mode) {
            0 -> {
                handler.post(ReplyTask(this, errorCode, errorMessage, errorDetails, 2))
            }
            1 -> {
                handler.post(ReplyTask(this, errorCode, errorMessage, errorDetails, 4))
            }
            else -> {
                handler.post(ReplyTask(this, errorCode, errorMessage, errorDetails, 5))
            }
        }
    }

    override fun notImplemented() {
        when (mode) {
            0 -> {
                // Mode 0 hands the task the channel itself, while every other branch hands it this
                // dispatcher.
                handler.post(DispatchRunnable(channel, 8))
            }
            1 -> {
                handler.post(DispatchRunnable(this, 17))
            }
            else -> {
                handler.post(NotImplementedTask(this, 7))
            }
        }
    }

    override fun success(result: Any?) {
        when (mode) {
            0 -> {
                handler.post(ResultRunnable(15, this, result))
            }
            1 -> {
                handler.post(SuccessTask(5, this, result))
            }
            else -> {
                handler.post(SuccessTask(28, this, result))
            }
        }
    }
}
