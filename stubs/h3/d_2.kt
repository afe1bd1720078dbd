// Stand-in for datatransport EventStore.
package h3

interface d_2
