/*
 * Top-level home state: a full-screen loading flag and an optional VirginError, null when absent.
 */
package app.cardactions

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.api.VirginError
import app.ui.BaseUiState

@Immutable
data class HomeScreenUiState(
    val fullScreenLoading: Boolean = false,
    val virginError: VirginError? = null,
) : BaseUiState()
