// Stand-in for Facebook AppEvent.
package events

import android.os.Bundle

class Event(val name: String, val params: Bundle?, val implicit: Boolean)
