/*
 * Builds a vertical layout with a message chosen by isSmartLogin and a Cancel button that
 * dismisses the dialog. handle stores the given state in started.
 */
package app.sheet

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class SheetFragment(private val context: Context) {
    var dialog: Dialog? = null
    var state: Any? = null
    var started: Any? = null

    fun createView(isSmartLogin: Boolean): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = if (isSmartLogin) "Confirm in the Facebook app" else "Enter the code at facebook.com/device" })
        // While dialog is still null, the click does nothing.
        addView(Button(context).apply { text = "Cancel"; setOnClickListener { dialog?.dismiss() } })
    }

    fun handle(state: Any) { started = state }
}
