// Stand-in for androidx.concurrent.futures AbstractResolvableFuture ResolvableFuture.
package futures

class ResolvableFuture
