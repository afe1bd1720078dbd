/*
 * Empty result type handed to IdentityCredentialCallbacks.onRegistration.
 */
package app.credentials

class RegistrationResponse
