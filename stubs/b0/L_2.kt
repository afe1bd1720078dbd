// Stand-in for the androidx.datastore SimpleActor message consumer.
package b0

typealias L_2 = suspend (Any?) -> Unit
