// Stand-in for the androidx.datastore SimpleActor remaining-messages counter.
package B0

class o_2(a: Int)
