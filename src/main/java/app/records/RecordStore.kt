/*
 * Writes content to the named file in the instrument directory under the app cache. It creates the
 * directory if needed and overwrites any existing file.
 */
package app.records

import java.io.File

object RecordStore {
    @JvmStatic fun save(name: String, content: String) {
        val dir = File(sdk.AppUtils.getContext().cacheDir, "instrument")
        dir.mkdirs()
        File(dir, name).writeText(content)
    }
}
