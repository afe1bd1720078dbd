/*
 * Makes app.result.MethodResult available in this package under the name Notifier.
 */
package app.channel

typealias Notifier = app.result.MethodResult
