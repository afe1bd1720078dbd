/*
 * Short name for kotlinx.coroutines Flow, the stream type that collectors read from.
 */
package app.flow

typealias Source<T> = kotlinx.coroutines.flow.Flow<T>
