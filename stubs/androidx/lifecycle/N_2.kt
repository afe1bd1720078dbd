// Stand-in for Facebook AppEventsLogger flush behaviour (1 = AUTO, 2 = EXPLICIT_ONLY).
package androidx.lifecycle

object N_2 {
    @JvmStatic var flushBehavior = 1
    @JvmStatic fun r(): Int = flushBehavior
}
