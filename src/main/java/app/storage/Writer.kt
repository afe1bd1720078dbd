/*
 * Groups a string deque with a SharedPreferences instance, a key and a separator.
 */
package app.storage

import android.content.SharedPreferences
import java.util.ArrayDeque

class Writer(val items: ArrayDeque<String>, val preferences: SharedPreferences, val key: String, val separator: String)
