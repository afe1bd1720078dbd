/*
 * Refers to media.Dispatcher under the name LooperHandler in app.media.
 */
package app.media

typealias LooperHandler = media.Dispatcher
