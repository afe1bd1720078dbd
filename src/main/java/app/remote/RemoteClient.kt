/*
 * Makes app.auth.AuthClient available in app.remote under the name RemoteClient.
 */
package app.remote

typealias RemoteClient = app.auth.AuthClient
