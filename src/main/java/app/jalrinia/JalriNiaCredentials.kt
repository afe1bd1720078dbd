/*
 * Value holder for the dataset id, endpoint URL and access key passed to JalriNia.init; only the
 * URL is non-null.
 */
package app.jalrinia

data class JalriNiaCredentials(
    val datasetID: String?,
    val jalriNiaURL: String,
    val accessKey: String?
) {
    override fun toString(): String {
        return "JalriNiaCredentials(datasetID=$datasetID, jalriNiaURL=$jalriNiaURL, accessKey=$accessKey)"
    }
}
