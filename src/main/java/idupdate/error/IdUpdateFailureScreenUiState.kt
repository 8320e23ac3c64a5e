/*
 * Screen state that starts as loading, with no error or status until the view model sets them.
 */
package idupdate.error

import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.model.IDUpdateStatusDetails

data class IdUpdateFailureScreenUiState(
    val isLoading: Boolean = true,
    val virginError: VirginError? = null,
    val idStatus: IDUpdateStatusDetails? = null,
)
