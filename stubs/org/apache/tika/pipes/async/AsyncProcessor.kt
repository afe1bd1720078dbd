// Stand-in for Tika AsyncProcessor (total-count poller feeding its PipesReporter).
package org.apache.tika.pipes.async

import org.apache.tika.pipes.pipesiterator.TotalCountResult
import org.apache.tika.pipes.pipesiterator.TotalCounter

class AsyncProcessor(val reporter: (TotalCountResult) -> Unit) {
    companion object {
        @JvmStatic fun a(p: AsyncProcessor, c: TotalCounter) {
            c.startTotalCount()
            var status = c.getTotalCount().status
            while (status == TotalCountResult.Status.NOT_COMPLETED) {
                try { Thread.sleep(500) } catch (_: InterruptedException) { return }
                val r = c.getTotalCount()
                status = r.status
                p.reporter(r)
            }
        }
    }
}
