/*
 * Holds the WelteZa widget state in a process-wide StateFlow, starting as loading with
 * enabledOnCMS set to true. setUiState replaces the whole state, while setLoading and
 * setRoamingEnabled each change one field.
 */
package app.uistate

import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object WelteZaStore {

    private val uiState =
        MutableStateFlow(WelteZaUiState(isLoading = true, enabledOnCMS = true))
    val uiStateFlow = uiState.asStateFlow()

    fun getUiState() = uiStateFlow.value

    fun setUiState(welteZaUiState: WelteZaUiState) {
        uiState.value = welteZaUiState
    }

    fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }

    fun setRoamingEnabled(enabled: Boolean) {
        uiState.update {
            // The flag passed in is stored as enabledOnCMS.
            it.copy(enabledOnCMS = enabled)
        }
    }

}
