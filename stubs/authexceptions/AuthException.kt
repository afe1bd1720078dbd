// Stand-in for firebase-auth FirebaseAuthException.
package authexceptions

open class AuthException(val errorCode: String, message: String?) : Exception(message) {
    val a get() = errorCode
}
