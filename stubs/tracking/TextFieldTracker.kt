// Stand-in for Facebook MetadataViewObserver (automatic advanced matching).
package tracking

import android.widget.EditText
import java.security.MessageDigest

class TextFieldTracker {
    val userData = HashMap<String, String>()
    fun track(et: EditText) {
        val t = et.text.toString().trim().lowercase()
        val key = when {
            // Fixed patterns here; Facebook matches fields by rules fetched from its app settings.
            Regex("[^@\\s]+@[^@\\s]+\\.[a-z]+").matches(t) -> "em"
            Regex("\\+?[0-9 ()-]{7,}").matches(t) -> "ph"
            else -> return
        }
        userData[key] = MessageDigest.getInstance("SHA-256").digest(t.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
