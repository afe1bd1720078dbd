// Stand-in for Kotlin Charsets.UTF_8.
package encoding

object Encodings { @JvmField val charset = Charsets.UTF_8 }
