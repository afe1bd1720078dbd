// Stand-in for the google_maps_flutter result adapters (kinds 8 and 9).
package callback

class CallbackWrapper(val target: PigeonResult, kind: Int) : PigeonResult {
    override fun success(v: Any?) = target.success(v)
    override fun error(t: Throwable) = target.error(t)
}
