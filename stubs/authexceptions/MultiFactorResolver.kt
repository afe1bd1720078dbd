// Stand-in for firebase-auth MultiFactorResolver.
package authexceptions

class MultiFactorResolver(private val hints: List<*>, val session: Any?, val appName: String) {
    fun getHints() = hints
}
