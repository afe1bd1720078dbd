/*
 * Gives n6.j_2 the name MethodResult, which the channel aliases build on.
 */
package app.result

typealias MethodResult = n6.j_2
