// Stand-in for the androidx.datastore SimpleActor onComplete handler.
package b0

typealias K_2 = (Throwable?) -> Unit
