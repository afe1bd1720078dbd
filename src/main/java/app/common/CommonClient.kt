/*
 * Makes app.auth.AuthClient available in app.common under the name CommonClient.
 */
package app.common

typealias CommonClient = app.auth.AuthClient
