// Stand-in for an unidentified keyed-state callback.
package T3

interface b_2 {
    fun j(key: V3.o_2)
}
