/*
 * Makes app.identity.IdentityClient available in app.connect under the name ConnectClient.
 */
package app.connect

typealias ConnectClient = app.identity.IdentityClient
