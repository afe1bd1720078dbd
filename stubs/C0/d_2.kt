// Stand-in for media3 AudioCapabilities.
package C0

class d_2(@JvmField val a: IntArray, @JvmField val b: Int) {
    companion object {
        @JvmField val c = d_2(intArrayOf(2), 8)

        /**
         * Ignores context and attrs, unlike media3.
         */
        @JvmStatic fun c(context: android.content.Context, attrs: Any?, device: android.media.AudioDeviceInfo?): d_2 =
            device?.let { d_2(it.encodings.takeIf { e -> e.isNotEmpty() } ?: c.a, it.channelCounts.maxOrNull() ?: c.b) } ?: c
    }
}
