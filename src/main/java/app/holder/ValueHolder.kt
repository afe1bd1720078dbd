/*
 * Thread-local slot. For kind 1, each thread gets its own Random on first read; for any other
 * kind, the value is null.
 */
package app.holder

import java.util.Random

class ValueHolder(@JvmField val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = if (kind == 1) Random() else null
}
