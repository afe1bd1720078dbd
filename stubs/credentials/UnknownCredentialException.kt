// Stand-in for androidx credentials GetCredentialUnknownException.
package credentials

class UnknownCredentialException(message: CharSequence?) : Exception(message?.toString())
