/*
 * Keeps the failure screen's state in a StateFlow. It either shows a passed-in error at once or
 * fetches the ID update status to fill the state. handleError is the only entry point; a null
 * error starts a fetch in viewModelScope whose result updates the loading flag, error and status.
 */
package idupdate.error

import androidx.lifecycle.viewModelScope
import ui.viewmodel.BaseViewModel
import app.idupdate.IdUpdateStatusUseCase
import app.result.Result
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.model.IDUpdateStatusDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IdUpdateFailureViewModel(
    private val idUpdateStatusUseCase: IdUpdateStatusUseCase,
) : BaseViewModel() {
    /**
     * This flow is private and mutable; uiState exposes it read-only to observers.
     */
    private val mutableState = MutableStateFlow(IdUpdateFailureScreenUiState())

    val uiState = mutableState.asStateFlow()

    fun handleError(virginError: VirginError?) {
        if (virginError != null) {
            mutableState.value = mutableState.value.copy(isLoading = false, virginError = virginError)
        } else {
            // The state is set to loading before the fetch starts, so a previously shown error
            // disappears immediately.
            mutableState.value = mutableState.value.copy(isLoading = true, virginError = null)
            viewModelScope.launch {
                // The fetch runs asynchronously. Each branch copies the current value, so fields
                // it does not set keep their previous values.
                when (val result = idUpdateStatusUseCase.fetchIdUpdateStatus()) {
                    is Result.Error -> {
                        mutableState.value = mutableState.value.copy(isLoading = false, virginError = result.virginError)
                    }
                    is Result.Loading -> {
                        // A Loading result keeps the screen loading and clears any error.
                        mutableState.value = mutableState.value.copy(isLoading = true, virginError = null)
                    }
                    is Result.Success -> {
                        mutableState.value = mutableState.value.copy(
                            isLoading = false,
                            virginError = null,
                            idStatus = result.data as IDUpdateStatusDetails,
                        )
                    }
                }
            }
        }
    }
}
