// Stand-in for the play-services-location listener-unregister holder.
package O3

class h_2(@JvmField val b: H) {
    class H(@JvmField var a: Boolean, @JvmField var b: Any?, @JvmField var c: Any?)
}
