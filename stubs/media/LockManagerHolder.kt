// Stand-in for media3 WakeLockManager/WifiLockManager.
package media

class LockManagerHolder(@JvmField val manager: Any?)
