// Stand-in for firebase-auth FirebaseAuthWeakPasswordException.
package authexceptions

class DetailedAuthException(code: String, message: String?, val detailMessage: String?) : AuthException(code, message)
