// Stand-in for media3 ConditionVariable under another name.
package media

typealias AudioSetup = concurrency.ConditionLatch
