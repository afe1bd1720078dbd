// Stand-in for androidx.concurrent.futures AbstractResolvableFuture FutureListener.
package futures

class FutureListener
