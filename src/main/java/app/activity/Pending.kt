/*
 * Holds a nullable Runnable callback that callers may replace or clear.
 */
package app.activity

class Pending(var callback: Runnable?)
