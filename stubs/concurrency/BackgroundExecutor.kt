// Stand-in for media3 BackgroundExecutor.
package concurrency

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "ExoPlayer:BackgroundExecutor").apply { isDaemon = true } }
    fun get(): Executor = executor
}
