// Stand-in for Play services ClientSettings.
package settings

class AuthClientSettings(val sessionId: Int?)
