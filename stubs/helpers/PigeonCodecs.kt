// Stand-in for google_maps_flutter MessagesPigeonCodec; the engine stand-in passes values as they are.
package helpers

object PigeonCodecs {
    @JvmStatic fun getCodec(): Any = this
}
