/*
 * Makes IdentityClient available under the name RequestClient.
 */
package app.identity

typealias RequestClient = IdentityClient
