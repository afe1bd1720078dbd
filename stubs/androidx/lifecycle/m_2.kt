// Stand-in for androidx Lifecycle.Event.
package androidx.lifecycle

enum class m_2 { ON_PAUSE, ON_STOP }
