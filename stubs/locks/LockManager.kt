// Stand-in for media3 WakeLockManager.WakeLockManagerInternal.
package locks

class LockManager(@JvmField val lock: Any?)
