// Stand-in for google_maps_flutter PlatformPoint.
package maps

data class Tile(val x: Long, val y: Long)
