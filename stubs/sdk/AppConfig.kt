// Stand-in for Facebook FetchedAppSettings holder.
package sdk

object AppConfig { @JvmField var lastChecked: Any? = null }
