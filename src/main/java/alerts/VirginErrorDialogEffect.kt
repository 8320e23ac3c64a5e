/*
 * Shows the dialog while an error is present and dismisses it once the error is null, acting only
 * when visibility disagrees.
 */
package alerts

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.uds.popups.dialog.DialogState

/**
 * Show/hide logic for error alert.
 */
suspend fun VirginErrorDialogEffect(
    error: VirginError?,
    dialogState: DialogState,
) {
    // A different non-null error arriving while the dialog is already visible leaves the state
    // unchanged.
    if (error != null && !dialogState.isVisible) {
        dialogState.show()
    } else if (error == null && dialogState.isVisible) {
        dialogState.dismiss()
    }
}
