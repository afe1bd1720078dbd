/*
 * Keeps one mutable wakeupPending flag, which starts as false.
 */
package app.core

class AudioRenderer {
    var wakeupPending = false
}
