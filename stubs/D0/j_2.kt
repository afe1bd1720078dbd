// Stand-in for media3 DashSegmentIndex.
package D0

interface j_2 {
    fun C(periodDurationUs: Long): Long
    fun D(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun b(segmentNum: Long): Long
    fun c(segmentNum: Long, periodDurationUs: Long): Long
    fun f(timeUs: Long, periodDurationUs: Long): Long
    fun g(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun h(segmentNum: Long): E0.j_2?
    fun o(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun x(): Boolean
    fun z(): Long
}
