/*
 * Strips one leading /topics/, so /topics/news becomes news. It then requires 1 to 900 allowed
 * characters and otherwise throws IllegalArgumentException.
 */
package app.plugins.core

class TopicRequest(val operation: String, topic: String) {
    val topic = topic.removePrefix("/topics/").also {
        require(it.matches(Regex("[a-zA-Z0-9-_.~%]{1,900}"))) { "Invalid topic name: $it does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}." }
    }
}
