// Stand-in for datatransport SchedulingModule_WorkSchedulerFactory.
package Y2

fun interface b_2 {
    fun get(): Any?
}
