// Stand-in for Facebook ViewIndexer; with no server, a processed request is kept in sent.
package helpers

import java.util.Timer

class IndexScheduler {
    var timer: Timer? = null
    var lastHash: String? = null
    val sent = ArrayList<Any?>()
    fun schedule(request: Any?, hash: String?) {
        if (request == null) return
        sent.add(request)
        lastHash = hash
    }
    companion object { const val TAG = "ViewIndexer" }
}
