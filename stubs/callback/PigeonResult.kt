// Stand-in for the google_maps_flutter Messages.Result interface.
package callback

interface PigeonResult {
    fun success(v: Any?)
    fun error(t: Throwable)
}
