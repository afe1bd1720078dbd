// Stand-in for firebase_auth FlutterFirebaseMultiFactor session/resolver stores.
package plugin

object MultiFactorStore {
    val sessions = HashMap<String, Any?>()
    val resolvers = HashMap<String, Any?>()
}
