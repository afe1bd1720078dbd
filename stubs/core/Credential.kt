// Stand-in for FirebaseException as passed to onVerificationFailed.
package core

class Credential(message: String?) : Exception(message)
