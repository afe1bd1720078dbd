// Stand-in for gms common Logger.
package B0

class m_2(tag: String) {
    @JvmField val c: Any? = tag
}
