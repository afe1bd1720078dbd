/*
 * Pairs an intent with a task completion source whose result is Void.
 */
package app.plugins.core

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class IntentWatcher(val intent: Intent, val completion: TaskCompletionSource<Void?>)
