/*
 * Makes app.auth.AuthClient available in app.feature under the name FeatureClient.
 */
package app.feature

typealias FeatureClient = app.auth.AuthClient
