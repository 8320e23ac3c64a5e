/*
 * Screen states: loading, idle, ready with a nullable ID update status and logged-in flag, or an
 * error flagging whether to show a dialog.
 */
package symevel

import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.model.IDUpdateStatusDetails

sealed interface UiState {
    data object Loading : UiState

    data object Idle : UiState

    data class Ready(
        val idUpdateStatus: IDUpdateStatusDetails.IDUpdateStatus?,
        val isBelmeTraLoggedIn: Boolean,
    ) : UiState

    data class Error(
        val error: VirginError,
        val showDialog: Boolean,
    ) : UiState
}
