// Stand-in for datatransport SynchronizationGuard.
package i3

interface c_2
