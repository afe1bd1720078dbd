// Stand-in for androidx.concurrent-futures AbstractResolvableFuture.Failure.
package x

class c_2(exception: Throwable?) {
    @JvmField val a: Throwable = exception ?: throw NullPointerException()
}
