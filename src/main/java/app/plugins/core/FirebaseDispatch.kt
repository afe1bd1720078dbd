/*
 * Holds an auto-init state whose b() returns the current enabled flag.
 */
package app.plugins.core

class FirebaseDispatch(val initState: AutoInit) {
    class AutoInit(var enabled: Boolean, val d: Any?) {
        fun b() = enabled
    }
}
