// Stand-in for a ResolvableFuture subclass.
package F4

class i_2 : x.h_2()
