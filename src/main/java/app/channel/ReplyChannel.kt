/*
 * Makes app.result.MethodResult available in this package under the name ReplyChannel.
 */
package app.channel

typealias ReplyChannel = app.result.MethodResult
