// Stand-in for Tika ExternalEmbedder (multiThreadedStreamCopy).
package org.apache.tika.embedder

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ExternalEmbedder {
    /**
     * Copies on the calling thread until the input ends, where Tika's multiThreadedStreamCopy
     * starts a new thread for the copy.
     */
    @JvmStatic fun a(input: InputStream, output: OutputStream) {
        try { input.copyTo(output) } catch (e: IOException) { System.err.println("ERROR: " + e.message) }
    }
}
