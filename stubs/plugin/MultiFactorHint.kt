// Stand-in for the Pigeon PigeonMultiFactorInfo of firebase_auth.
package plugin

class MultiFactorHint(val displayName: String?, val enrollmentTimestamp: Any?, val factorId: String?, val uid: String?, val phoneNumber: String?) {
    fun serialize(): List<Any?> = listOf(displayName, enrollmentTimestamp, factorId, uid, phoneNumber)
}
