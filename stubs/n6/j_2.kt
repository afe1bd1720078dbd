// Stand-in for the Flutter result type every handler casts to.
package n6

typealias j_2 = o6.p_2
