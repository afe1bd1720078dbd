// Stand-in for dagger Factory.
package c3

interface b_2 : H6.a_2 {
    override fun get(): Any
}
