// Stand-in for the location GoogleApi client (doUnregisterEventListener).
package O3

interface a_2 {
    fun b(listenerKey: Any?, methodKey: Int): Any?
}
