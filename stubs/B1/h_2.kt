// Stand-in for firebase-auth's request executor.
package B1

import java.util.concurrent.Executor

fun interface h_2 : Executor
