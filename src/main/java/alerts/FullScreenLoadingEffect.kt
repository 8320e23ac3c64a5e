/*
 * Brings a dialog state in line with shouldShow, calling show or dismiss only when visibility
 * disagrees.
 */
package alerts

import com.dalnevan.uae.uds.popups.dialog.DialogState

/**
 * Show/hide logic for full screen loader.
 */
suspend fun FullScreenLoadingEffect(
    shouldShow: Boolean,
    dialogState: DialogState,
) {
    if (shouldShow && !dialogState.isVisible) {
        dialogState.show()
    } else if (!shouldShow && dialogState.isVisible) {
        dialogState.dismiss()
    }
}
