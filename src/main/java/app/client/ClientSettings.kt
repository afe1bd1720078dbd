/*
 * Refers to settings.AuthClientSettings by the shorter name ClientSettings in app.client.
 */
package app.client

typealias ClientSettings = settings.AuthClientSettings
