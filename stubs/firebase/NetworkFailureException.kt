// Stand-in for Firebase FirebaseNetworkException.
package firebase

class NetworkFailureException(message: String? = null) : Exception(message)
