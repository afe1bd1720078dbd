/*
 * Refers to b0.O_2 under the name Store in app.store.
 */
package app.store

typealias Store = b0.O_2
