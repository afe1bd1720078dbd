// Stand-in for kotlin ResultKt.throwOnFailure.
package F5

object a_2 {
    @JvmStatic fun y(result: Any?) { if (result is Throwable) throw result }
}
