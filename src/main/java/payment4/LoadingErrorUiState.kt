/*
 * Pairs a popup-loading flag with an optional VirginError to display.
 */
package payment4

import com.dalnevan.uae.api.VirginError

data class LoadingErrorUiState(
    val showPopupLoading: Boolean = false,
    val virginError: VirginError? = null,
)
