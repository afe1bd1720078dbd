// Stand-in for media3 TrackGroupArray.
package Q0

class m0_2(vararg groups: Any?) {
    @JvmField val a = groups.size
}
