// Stand-in for Facebook GraphRequestBatch.
package sdk

class RequestBatch(val callbacks: List<Any>)
