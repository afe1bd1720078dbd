// Stand-in for media3 DefaultAudioTrackBufferSizeProvider.
package C0

class Q_2 private constructor() {
    companion object {
        @JvmField val a = Q_2()
    }
}
