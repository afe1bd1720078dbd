// Stand-in for androidx.datastore Preferences.Key.
package prefs

data class PreferenceKey(val name: String)
