// Stand-in for Firebase FirebaseApp.getInstance/delete under another name.
package download

import core.FirebaseApp

class Downloader(val app: FirebaseApp) {
    fun start() = app.delete()
    companion object { @JvmStatic fun create(name: String) = Downloader(FirebaseApp.getInstance(name)) }
}
