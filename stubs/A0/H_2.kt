// Stand-in for flutter_secure_storage's configuration SharedPreferences holder.
package A0

import android.content.SharedPreferences

class H_2(@JvmField val a: SharedPreferences)
