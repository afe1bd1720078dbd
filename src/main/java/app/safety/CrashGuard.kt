/*
 * Refers to crash.CrashHandler under the name CrashGuard in app.safety.
 */
package app.safety

typealias CrashGuard = crash.CrashHandler
