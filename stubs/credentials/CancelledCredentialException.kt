// Stand-in for androidx credentials GetCredentialCancellationException.
package credentials

class CancelledCredentialException(message: CharSequence?) : Exception(message?.toString())
