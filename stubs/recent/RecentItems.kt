// Stand-in for the CAPI-G event state, which JalriNia holds.
package recent

import app.jalrinia.JalriNia

object RecentItems {
    val ignored get() = JalriNia.successCodes
    val pending get() = JalriNia.retryableCodes
    var retries by JalriNia.Companion::attempts
    @Suppress("UNCHECKED_CAST")
    fun buffer(): MutableList<Any?> = JalriNia.transformedEvents as MutableList<Any?>
}
