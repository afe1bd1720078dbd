// Stand-in for Facebook GraphRequest.Callback.
package sdk

fun interface Listener { fun onResponse(r: Response) }
