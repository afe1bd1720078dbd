/*
 * Refers to b0.Z under the name FinalState in app.store.
 */
package app.store

typealias FinalState = b0.Z
