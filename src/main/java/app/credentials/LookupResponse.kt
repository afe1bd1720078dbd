/*
 * Empty result type handed to IdentityCredentialCallbacks.onLookup.
 */
package app.credentials

class LookupResponse
