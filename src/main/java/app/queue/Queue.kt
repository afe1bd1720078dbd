/*
 * Holds a list of pending tasks and the request that is currently active.
 */
package app.queue

class Queue {
    val pendingTasks = mutableListOf<Any?>()
    var activeRequest: Any? = null
}
