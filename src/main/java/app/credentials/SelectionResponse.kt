/*
 * Empty result type handed to IdentityCredentialCallbacks.onSelection.
 */
package app.credentials

class SelectionResponse
