/*
 * Shows the dialog for a non-null error and dismisses it for null; a state that already matches is
 * left alone.
 */
package alerts

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.uds.popups.dialog.DialogState

internal class ErrorDialogUpdater(
    private val error: VirginError?,
    private val state: DialogState
) {
    suspend fun update() {
        if (error != null && !state.isVisible) state.show() else if (error == null && state.isVisible) state.dismiss()
    }
}
