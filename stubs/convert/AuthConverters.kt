// Stand-in for firebase_auth PigeonParser.
package convert

import plugin.MultiFactorHint

object AuthConverters {
    fun toMultiFactorHints(hints: List<*>): List<Any?> = hints.map {
        val info = it as Map<*, *>
        MultiFactorHint(info["displayName"] as String?, info["enrollmentTimestamp"], info["factorId"] as String?, info["uid"] as String?, info["phoneNumber"] as String?)
    }

    /**
     * Firebase returns the provider, sign-in method and token, but this gives only a hash.
     */
    fun credentialToMap(credential: Any): Any? = mapOf("token" to credential.hashCode())
}
