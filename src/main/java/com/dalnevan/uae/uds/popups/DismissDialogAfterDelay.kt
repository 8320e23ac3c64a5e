/*
 * Waits 150 ms, hides the dialog, then calls the optional dismiss callback; a null callback is
 * skipped.
 */
package com.dalnevan.uae.uds.popups

import com.dalnevan.uae.uds.popups.dialog.DialogState
import kotlinx.coroutines.delay

internal suspend fun DismissDialogAfterDelay(
    dialogState: DialogState,
    onDismiss: (() -> Unit)?,
) {
    delay(timeMillis = 150)
    dialogState.hide()
    onDismiss?.invoke()
}
