/*
 * Makes app.credentials.Launcher available under the name Opener.
 */
package app.picker

typealias Opener = app.credentials.Launcher
