// Stand-in for a Facebook GraphRequestBatch callback.
package sdk

class PendingCallback(@JvmField val runnable: Runnable)
