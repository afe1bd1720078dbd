/*
 * Single-method interface that takes any result, including null; a Kotlin lambda can implement it.
 */
package app.jalrinia

fun interface ResultHandler { fun handleResult(p2: Any?) }
