/*
 * Single-method interface that receives a boolean flag; a Kotlin lambda can implement it.
 */
package app.flag

fun interface FlagHandler { fun handleFlag(flag: Boolean) }
