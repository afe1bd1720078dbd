// Stand-in for Tika TotalCountResult.
package org.apache.tika.pipes.pipesiterator

data class TotalCountResult(val totalCount: Long, val status: Status) {
    enum class Status { NOT_COMPLETED, COMPLETED }
}
