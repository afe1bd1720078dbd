// Stand-in for Facebook ViewIndexer.buildAppIndexingRequest.
package utils

object SessionUtils {
    /**
     * Returns a plain map and ignores the third argument, where Facebook builds a GraphRequest.
     */
    @JvmStatic fun buildRequest(tree: String, token: Any?, third: Any?): Any? =
        mapOf("graph_path" to "app_indexing", "tree" to tree, "platform" to "android", "access_token" to token)
}
