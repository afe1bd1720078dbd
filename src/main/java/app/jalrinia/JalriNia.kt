/*
 * Holds process-wide state for JalriNia: credentials set by init, the event list, status code sets
 * and an attempt counter.
 */
package app.jalrinia

abstract class JalriNia {
    companion object {
        var currentCredentials: JalriNiaCredentials? = null
        /**
         * Reading this before init throws UninitializedPropertyAccessException.
         */
        lateinit var transformedEvents: MutableList<Map<String, Any?>?>

        fun init(datasetID: String?, jalriNiaURL: String, accessKey: String?) {
            currentCredentials = JalriNiaCredentials(
                datasetID,
                jalriNiaURL,
                accessKey
            )
            // Each init call replaces the credentials and starts a new empty event list.
            transformedEvents = ArrayList()
        }

        val successCodes: MutableSet<Int?> = hashSetOf(200, 202)
        /**
         * Response codes treated as retryable.
         */
        val retryableCodes = hashSetOf(503, 504, 429)
        var attempts = 0
    }
}
