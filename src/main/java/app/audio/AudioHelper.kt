/*
 * Lets this package use app.auth2.AuthHelper's companion under the name AudioHelper.
 */
package app.audio

typealias AudioHelper = app.auth2.AuthHelper.Companion
