// Stand-in for Firebase FirebaseApp's LOCK.
package clients

object ClientRegistry { @JvmField val instances: Any = core.FirebaseApp }
