// Stand-in for firebase-auth FirebaseAuthUserCollisionException.
package authexceptions

class CredentialCollisionException(code: String, message: String?, val email: String?, val credential: Any?) : AuthException(code, message)
