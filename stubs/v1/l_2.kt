// Stand-in for media3 SubtitleParser.
package v1

interface l_2 {
    fun g(data: ByteArray, offset: Int, length: Int, outputOptions: k, output: w0.f_2)
    fun h(): Int
}
