// Stand-in for the Pigeon FlutterError of firebase_auth.
package plugin

class PluginError(val code: String, message: String?, val details: Any?) : RuntimeException(message)
