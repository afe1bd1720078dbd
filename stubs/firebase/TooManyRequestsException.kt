// Stand-in for Firebase FirebaseTooManyRequestsException.
package firebase

class TooManyRequestsException(message: String? = null) : Exception(message)
