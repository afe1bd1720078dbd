/*
 * Handles a dialog button click by kind, ignoring which button was pressed: kinds 0 and 1 cancel a
 * CancellationSignal, and any other kind refreshes a SheetFragment.
 */
package app.ui

import android.content.DialogInterface
import android.os.CancellationSignal
import app.sheet.SheetFragment

class DialogClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (kind) {
            0 -> (target as CancellationSignal).cancel()
            1 -> (target as CancellationSignal).cancel()
            else -> {
                // Rebuild the sheet's content view and pass it its current state again
                val sheetFragment = target as SheetFragment
                val root = sheetFragment.createView(false)
                val dialog = sheetFragment.dialog
                // Without a dialog the new view is discarded, but the saved state is still handled
                // below.
                if (dialog != null) {
                    dialog.setContentView(root)
                }
                val sheetState = sheetFragment.state
                if (sheetState != null) {
                    sheetFragment.handle(sheetState)
                }
            }
        }
    }
}
