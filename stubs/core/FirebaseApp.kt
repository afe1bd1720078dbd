// Stand-in for Firebase FirebaseApp.
package core

class FirebaseApp private constructor(@JvmField val b: String) {
    fun a() = check(apps[b] === this) { "FirebaseApp was deleted" }

    private val components = HashMap<Class<*>, Any>()

    fun <T : Any> add(type: Class<T>, component: T) = synchronized(components) { components[type] = component }

    fun <T> get(type: Class<T>): T? = synchronized(components) { type.cast(components[type]) }

    fun delete() { synchronized(apps) { apps.remove(b, this) } }

    companion object {
        private val apps = HashMap<String, FirebaseApp>()

        /**
         * Creates an app for any unknown name, where Firebase throws IllegalStateException
         * instead.
         */
        @JvmStatic
        fun getInstance(name: String) = synchronized(apps) { apps.getOrPut(name) { FirebaseApp(name) } }

        @JvmStatic
        fun f(name: String) = getInstance(name)
    }
}
