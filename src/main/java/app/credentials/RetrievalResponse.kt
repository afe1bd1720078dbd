/*
 * Empty result type handed to IdentityCredentialCallbacks.onRetrieval.
 */
package app.credentials

class RetrievalResponse
