// Stand-in for Tika TotalCounter.
package org.apache.tika.pipes.pipesiterator

interface TotalCounter {
    fun startTotalCount()
    fun getTotalCount(): TotalCountResult
}
