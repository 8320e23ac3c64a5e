/*
 * Loads the family SIM details once when the view model is created and keeps them in a state flow
 * that the screen observes. Each time the child accounts change, they are split into a selected
 * list and an unselected list, and the warning flag is recomputed from that split. User intents
 * can toggle an account, cancel, continue, or proceed after the warning. Continuing leads either
 * to the termination screen or to the document-sharing route. Navigation goes through a shared
 * flow with no replay, so an event emitted while nothing is collecting is dropped.
 */
package app.zalvetix

import androidx.lifecycle.viewModelScope
import ui.viewmodel.ComposeBaseViewModel as BaseViewModel
import app.viewmodel.ViewIntent
import app.idupdate.UpdateZalveTixUseCase
import app.result.Result
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import com.dalnevan.uae.util.PrefsHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateFamilyAccountsViewModel(
    private val updateZalveTixUseCase: UpdateZalveTixUseCase,
) : BaseViewModel() {

    private val uiState = MutableStateFlow(UpdateFamilyAccountsUiState())
    val uiStateFlow: StateFlow<UpdateFamilyAccountsUiState> = uiState.asStateFlow()

    private val navigationEvents = MutableSharedFlow<IdUpdateNavigationRoute>()
    val navigationFlow: SharedFlow<IdUpdateNavigationRoute> = navigationEvents.asSharedFlow()

    init {
        // The fetch starts at construction, and none of the shown intents starts it again.
        fetchSIMDetails()
    }

    private fun fetchSIMDetails() {
        viewModelScope.launch {
            // Only the single Result returned by one call is handled. The Loading branch repeats
            // the initial isLoading value of true.
            when (val result = updateZalveTixUseCase()) {
                is Result.Loading -> {
                    uiState.update { it.copy(isLoading = true, error = null) }
                }

                is Result.Success -> {
                    val zalveTixDetails = result.data
                    val primarySIM = zalveTixDetails.primarySIM
                    val childAccounts = zalveTixDetails.childAccounts

                    uiState.update {
                        it.copy(
                            isLoading = false,
                            primarySIM = primarySIM,
                            mergedNumbers = zalveTixDetails.mergedNumbers,
                            childAccounts = childAccounts
                        )
                    }
                    // This must run after childAccounts is stored, because it reads uiState.value
                    // rather than the local values.
                    updateSelectionLists()
                }

                is Result.Error -> {
                    // On error, any lists from earlier stay as they were. Only the message and the
                    // loading flag change.
                    uiState.update {
                        it.copy(
                            error = result.virginError.errorMessage,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private fun updateSIMDetails(details: SIMDetails) {
        // Every child whose accountNumber matches is replaced by the toggled copy. If nothing
        // matches, the list stays the same but is still rebuilt.
        uiState.value = uiState.value.copy(
            childAccounts = uiState.value.childAccounts.map {
                if (it.accountNumber == details.accountNumber) details else it
            }
        )
        // Recomputing here keeps selectedNumbers and shouldShowWarningDialog in step with each
        // toggle.
        updateSelectionLists()
    }

    private fun updateSelectionLists() {
        val childAccounts = uiState.value.childAccounts
        val selected = filterSelected(childAccounts)
        val unselected = filterUnselected(childAccounts)

        uiState.update {
            // Example: with children A (selected), B (activated, unselected, not merged) and C
            // (merged), selected is [A], unselected is [B] and the warning flag is true. If B is
            // toggled to selected, unselected becomes empty and the flag becomes false.
            it.copy(
                selectedNumbers = selected,
                unselectedNumbers = unselected,
                shouldShowWarningDialog = unselected.isNotEmpty()
            )
        }
    }

    fun filterSelected(simDetailsList: List<SIMDetails>): ArrayList<SIMDetails> =
        simDetailsList.filter { it.isSelected } as ArrayList<SIMDetails>

    // Activated accounts that are neither selected nor merged
    fun filterUnselected(simDetailsList: List<SIMDetails>?): ArrayList<SIMDetails> =
        simDetailsList?.filter {
            !it.isSelected && !it.isMerged() && it.isSimActivated()
        } as ArrayList<SIMDetails>

    override suspend fun handleIntent(intent: ViewIntent) {
        // The base class handles the intent first, and then this class dispatches its own
        // SimAction cases.
        super.handleIntent(intent)
        when (intent) {
            is SimAction.SimToggle -> updateSIMDetails(intent.simDetail)
            is SimAction.ContinueClick -> onProceedClick()
            is SimAction.CancelClick -> onCancelClick()
            is SimAction.ProceedAfterWarning -> proceedWithUpdate()
        }
    }
    private fun onCancelClick() {
        viewModelScope.launch {
            navigationEvents.emit(IdUpdateNavigationRoute.NavigateBack)
        }
    }

    private fun onProceedClick() {
        // The flag is only as current as the last updateSelectionLists call.
        if (uiState.value.shouldShowWarningDialog) {
            proceedWithWarning()
        } else {
            proceedWithUpdate()
        }
    }

    private fun proceedWithUpdate() {
        viewModelScope.launch {
            val numbers = joinSelectedNumbers()
            // The value is written before navigation is emitted, so the next screen finds it
            // stored. apply() writes to disk asynchronously.
            PrefsHelper.getDefaultSharedPreferences().edit().putString("PREF_ID_UPDATE_SELECTED_ACCOUNT_NUMBERS", numbers).apply()
            navigationEvents.emit(IdUpdateNavigationRoute.IdUpdateBelmeTraDocumentSharingRoute(numbers))
        }
    }

    private fun proceedWithWarning() {
        viewModelScope.launch {
            // This path stores nothing. ProceedAfterWarning later goes through proceedWithUpdate.
            navigationEvents.emit(IdUpdateNavigationRoute.IdUpdateTerminationScreenRoute)
        }
    }

    fun joinSelectedNumbers(): String {
        return uiState.value.run {
            // The primary SIM is added after the selected children. For example, selected A and B
            // with primary P give "A,B,P".
            val allSelectedNumbers = selectedNumbers.toMutableList().apply {
                primarySIM?.let { add(it) }
            }

            allSelectedNumbers.joinToString(",") {
                it.accountNumber
            }
        }
    }
}
