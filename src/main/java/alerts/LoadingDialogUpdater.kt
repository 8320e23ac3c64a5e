/*
 * Shows or dismisses the dialog to match the visible flag, and does nothing when it already
 * matches.
 */
package alerts

import com.dalnevan.uae.uds.popups.dialog.DialogState

internal class LoadingDialogUpdater(
    private val visible: Boolean,
    private val state: DialogState
) {
    suspend fun update() {
        if (visible && !state.isVisible) state.show() else if (!visible && state.isVisible) state.dismiss()
    }
}
