// Stand-in for Facebook ViewIndexer's TimerTask: hands the current view tree to the hash-and-send job.
package indexing

import helpers.IndexScheduler
import java.util.TimerTask
import org.apache.tika.parser.external.TaskRunnable

class IndexTask(val scheduler: IndexScheduler, val tree: () -> String) : TimerTask() {
    override fun run() = sdk.AppUtils.getExecutor().execute(TaskRunnable(14, tree(), scheduler))
}
