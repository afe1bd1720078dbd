// Stand-in for google_maps_flutter TileProviderController.
package tiles

class TileContext(val api: Any, val overlayId: Any)
