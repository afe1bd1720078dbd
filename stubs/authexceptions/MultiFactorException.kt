// Stand-in for firebase-auth FirebaseAuthMultiFactorException.
package authexceptions

class MultiFactorException(code: String, message: String?, val resolver: MultiFactorResolver) : AuthException(code, message)
