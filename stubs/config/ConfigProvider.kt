// Stand-in for Facebook AccessToken.getCurrentAccessToken.
package config

object ConfigProvider {
    @JvmStatic var token: Any? = null
    @JvmStatic fun current(): Any? = token
}
