// Stand-in for datatransport WorkScheduler.
package g3

interface c_2
