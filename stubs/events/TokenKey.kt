// Stand-in for Facebook AccessTokenAppIdPair.
package events

data class TokenKey(val accessToken: String?, val appId: String)
