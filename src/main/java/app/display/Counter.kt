/*
 * Mutable holder for a pending count that starts at the given value.
 */
package app.display

class Counter(var pending: Int)
