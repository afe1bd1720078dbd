/*
 * Single-method interface whose throwError returns a non-null value of any type.
 */
package app.supply

fun interface InstanceSupplier { fun throwError(): Any }
