// Stand-in for Tika ExternalParser (stdin feeding).
package org.apache.tika.parser.external

import java.io.IOException
import java.io.InputStream

object ExternalParser {
    @JvmStatic fun b(process: Process, stream: InputStream) {
        try { stream.copyTo(process.outputStream) } catch (_: IOException) {}
    }
}
