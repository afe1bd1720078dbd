// Stand-in for Firebase FirebaseApiNotAvailableException.
package firebase

class ApiUnavailableException(message: String? = null) : Exception(message)
