// Stand-in for Facebook GraphResponse.
package sdk

data class Response(val body: String?)
