// Stand-in for Facebook CrashShieldHandler under its obfuscated name.
package P2

typealias a_2 = crash.CrashHandler
