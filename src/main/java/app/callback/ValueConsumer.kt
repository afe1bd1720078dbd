/*
 * Exposes function.ValueConsumer under the name ValueConsumer in app.callback.
 */
package app.callback

typealias ValueConsumer<T> = function.ValueConsumer<T>
