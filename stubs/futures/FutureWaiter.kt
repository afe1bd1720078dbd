// Stand-in for androidx.concurrent.futures AbstractResolvableFuture FutureWaiter.
package futures

class FutureWaiter
