/*
 * Keeps the home screen's SIM list and selected SIM in a process-wide StateFlow and mirrors each
 * selection elsewhere. Selecting a SIM writes it to NumberStore, flags the matching entry in
 * numbers, sets selectedNumber and selectedSimDetails, pushes the selection into SimStateHolder
 * and then replays it on simDetailsFlow. updateSimDetails and setActiveSimDetails change the same
 * state without those later notifications. setUiState replaces the state wholesale but still
 * updates SimStateHolder. SIMs are matched to list entries by comparing mobileNumber2.number with
 * NumberDetails.number.
 */
package app.uistate

import state.SimStateHolder

import androidx.compose.runtime.toMutableStateList
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.ui.home.HomeUiState
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import app.mapping.toUiState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.model.marketing.NumberDetails

object SimNumberStore {

    private val uiState = MutableStateFlow(
        HomeUiState(
            isLoading = true
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    // Replays the last selected SIM to new collectors; reset() clears it with null
    private val simDetailsEvents = MutableSharedFlow<SIMDetails?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val simDetailsFlow = simDetailsEvents.asSharedFlow()
    private val simDetailsBuffer = MutableSharedFlow<SIMDetails>()

    fun reset() {
        uiState.value = HomeUiState(
            isLoading = true
        )
        // With one replay slot and DROP_OLDEST, tryEmit cannot fail here, so later collectors
        // receive null until a SIM is selected again.
        simDetailsEvents.tryEmit(null)
    }

    fun findNumberDetails(simDetails: SIMDetails): NumberDetails? {
        // Returns null when no list entry has the SIM's number.
        return uiState.value.numbers.firstOrNull { it.number == simDetails.mobileNumber2.number }
    }

    fun getUiState() = uiStateFlow.value
    fun getSelectedNumber() = uiState.value.selectedNumber
    fun getSelectedSimDetails() = uiState.value.selectedSimDetails
    /**
     * Null when there is no response, no list or no matching SIM.
     */
    fun findSimDetailsFor(numberDetails: NumberDetails) =
        uiState.value.simDetailsResponse?.simDetailsList?.firstOrNull { it.mobileNumber2.number == numberDetails.number }

    fun getSimDetailsResponse() = uiState.value.simDetailsResponse

    suspend fun selectSimDetails(details: SIMDetails?) {
        if (details == null) return
        // Reselecting a SIM whose mobileNumber2 equals the current one does nothing, so no events
        // are repeated.
        if (uiStateFlow.value.selectedSimDetails?.mobileNumber2 == details.mobileNumber2) return

        NumberStore.setSimDetails(details)

        uiState.update { current ->
            val uiTemp = toUiState(details, true)
            current.copy(
                // Items are updated in place and wrapped in a new state list
                numbers = current.numbers.map {

                    it.isSelected = it.number == details.mobileNumber2.number
                    it
                }.toMutableStateList(),
                selectedNumber = uiTemp,
                selectedSimDetails = details
            )
        }
        showSelectionToPaymentScreens(details)
        // This is sent last, after the state and SimStateHolder already hold the SIM, so a
        // collector that reads getSelectedSimDetails sees the same value. With replay and
        // DROP_OLDEST, this emit does not suspend.
        simDetailsEvents.emit(details)
    }

    fun updateSimDetails(
        simDetails: SIMDetails
    ) {

        // Accepts a refresh of the selected SIM, or any SIM that carries simExtendedDetails.
        // Example: with A selected, B without extended details is dropped, while B with them
        // becomes the selection. Unlike selectSimDetails, it neither notifies SimStateHolder nor
        // emits on simDetailsFlow.
        if (uiStateFlow.value.selectedSimDetails?.mobileNumber2 != simDetails.mobileNumber2 &&
            simDetails.simExtendedDetails == null
        ) return

        NumberStore.setSimDetails(simDetails)

        uiState.update { current ->
            val uiTemp = toUiState(simDetails, true)
            current.copy(
                numbers = current.numbers.map {

                    it.isSelected = it.number == simDetails.mobileNumber2.number
                    it

                }.toMutableStateList(),
                selectedNumber = uiTemp,
                selectedSimDetails = simDetails
            )
        }
    }

    fun setSimLoading(isLoading: Boolean) {
        // Both loading flags always move together here.
        uiState.update {
            it.copy(
                isLoading = isLoading,
                isSimLoading = isLoading
            )
        }
    }

    fun setActiveSimDetails(simDetails: SIMDetails) {
        // Unlike the two methods above, this one has no guard. selectedNumber keeps its old value
        // while the flags and selectedSimDetails move to the new SIM.
        NumberStore.setSimDetails(simDetails)

        uiState.update { current ->
            current.copy(
                numbers = current.numbers.map {

                    it.isSelected = it.number == simDetails.mobileNumber2.number
                    it

                }.toMutableStateList(),
                selectedSimDetails = simDetails
            )
        }
    }

    /** The payment and plan screens read the selected SIM from SimStateHolder. */
    private fun showSelectionToPaymentScreens(details: SIMDetails?) {
        // This also runs for null: the holder's selection becomes null and its loading flag is
        // cleared, but no event is sent.
        SimStateHolder.setNumbersState(SimStateHolder.numbersStateValue.copy(selectedSimDetails = details, loading = false))
        // Their view models follow simDetailsUpdates, which hears of each newly selected SIM once.
        if (details != null) SimStateHolder.emitSelection(details)
    }

    fun setUiState(numbersUiState: HomeUiState) {
        // NumberStore and simDetailsFlow are not touched here.
        uiState.value = numbersUiState
        showSelectionToPaymentScreens(numbersUiState.selectedSimDetails)
    }

    fun updateNumberTag(numberDetails: NumberDetails, tag: String) {
        // The tag replaces the name in three places that must agree: selectedNumber,
        // selectedSimDetails and the matching list entries. Entries for other numbers keep their
        // names.
        uiState.update { currentState ->
            val updatedNumberDetails = currentState.selectedNumber?.let { details ->
                if (details.number == numberDetails.number) {
                    details.copy(name = tag)
                } else {
                    details
                }
            }

            // Matched through mobileNumber2, as elsewhere in this store.
            val selectedSimDetails =
                if (currentState.selectedSimDetails?.mobileNumber2?.number == numberDetails.number) {
                    currentState.selectedSimDetails.copy(name = tag)
                } else {
                    currentState.selectedSimDetails
                }

            currentState.copy(
                numbers = currentState.numbers.map {
                    if (it.number == numberDetails.number) {
                        it.name = tag
                    }
                    it
                }.toMutableStateList(),
                selectedSimDetails = selectedSimDetails,
                selectedNumber = updatedNumberDetails
            )
        }
    }

}
