// Stand-in for Guava Function.
package transform

fun interface ValueTransform<T> { fun apply(v: T): T }
