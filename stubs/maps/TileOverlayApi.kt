// Stand-in for google_maps_flutter MapsCallbackApi.
package maps

class TileOverlayApi(val messenger: o6.f_2, val channelSuffix: String = "") {
    companion object { val codec = helpers.PigeonCodecs.getCodec() }
}
