// Stand-in for record's RecordConfig.
package B3

import android.content.Context

class b_2(val a: String?, val e: String, val b: Int, val c: Int, val i: Boolean) {
    companion object {
        /**
         * Ignores other options, such as bitRate.
         */
        @JvmStatic
        fun g(call: o6.n_2, context: Context) = b_2(
            call.a("path"),
            call.a("encoder") ?: "aacLc",
            call.a("sampleRate") ?: 44100,
            call.a("numChannels") ?: 2,
            call.a<Map<*, *>>("androidConfig")?.get("useLegacy") as Boolean? ?: false
        )
    }
}
