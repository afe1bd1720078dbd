/*
 * Stamps an error message with its creation time in epoch seconds. It names the record after that
 * time and serialises it as JSON.
 */
package app.parsing

import org.json.JSONObject

class ParsedRecord(val primary: String?) {
    val secondary: Long? = System.currentTimeMillis() / 1000
    val id = "error_log_$secondary.json"
    /**
     * org.json removes a key when it is put with a null value. So a null primary yields JSON
     * holding only the timestamp.
     */
    override fun toString() = JSONObject().put("timestamp", secondary).put("error_message", primary).toString()
}
