/*
 * Keeps the phone numbers and SIM details in one process-wide StateFlow and announces SIM
 * selections on a replaying SharedFlow. Selecting or updating a SIM first stores it through
 * NumberStore, then copies the state with the matching list entries flagged as selected. Only
 * reset, selectSimDetails and emitSelection push to simDetailsUpdates. Numbers and SIMs are
 * matched by comparing NumberDetails.number with the SIM's mobileNumber2.number.
 */
package state

import androidx.compose.runtime.toMutableStateList
import app.mapping.toUiState
import app.model.marketing.NumberDetails
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.ui.home.NumbersUiState
import com.dalnevan.uae.util.NumberStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object SimStateHolder {
    private val numbersState = MutableStateFlow(
        NumbersUiState(loading = true)
    )
    val numbersStateFlow = numbersState.asStateFlow()
    val numbersStateValue get() = numbersStateFlow.value

    /**
     * With replay = 1, late collectors receive the last selected SIM. tryEmit on this flow never
     * fails, because the oldest value is dropped when the buffer is full.
     */
    private val simDetailsReplay = MutableSharedFlow<SIMDetails?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val simDetailsUpdates = simDetailsReplay.asSharedFlow()

    private val simDetailsEvents = MutableSharedFlow<SIMDetails>(replay = 0, extraBufferCapacity = 0)

    val selectedNumber get() = numbersState.value.selectedNumber
    val selectedSimDetails get() = numbersState.value.selectedSimDetails
    val simDetailsResponse get() = numbersState.value.simDetails

    fun reset() {
        numbersState.value = NumbersUiState(loading = true)
        // Replaying null makes later collectors of simDetailsUpdates see no selection rather than
        // the SIM chosen before the reset.
        simDetailsReplay.tryEmit(null)
    }

    fun findNumberForSim(simDetails: SIMDetails): NumberDetails? {
        // Returns the first match only, or null when no entry has the SIM's number.
        return numbersState.value.numbersList.find {
            it.number == simDetails.mobileNumber2.number
        }
    }

    fun findSimDetailsForNumber(numberDetails: NumberDetails): SIMDetails? {
        // Returns null when simDetails or its list is null, or when no SIM matches.
        return numbersState.value.simDetails?.simDetailsList?.find {
            it.mobileNumber2.number == numberDetails.number
        }
    }

    suspend fun selectSimDetails(simDetails: SIMDetails?) {
        // Ignores null. It also ignores a SIM whose mobileNumber2 equals the selected one, so a
        // repeat selection neither rewrites NumberStore nor emits again.
        if (simDetails == null) return

        val currentSimDetails = numbersStateFlow.value.selectedSimDetails
        if (currentSimDetails?.mobileNumber2 == simDetails.mobileNumber2) return

        NumberStore.setSimDetails(simDetails)
        numbersState.update { state ->
            val updatedNumbersList = state.numbersList.onEach {
                // onEach sets isSelected on the existing items in place, and toMutableStateList
                // then copies them into a new list. For example, selecting a SIM whose number is X
                // flags only the items numbered X.
                it.isSelected = it.number == simDetails.mobileNumber2.number
            }.toMutableStateList()

            state.copy(
                selectedNumber = toUiState(simDetails, true),
                numbersList = updatedNumbersList,
                selectedSimDetails = simDetails
            )
        }.also {
            // This emit never suspends, because the buffer drops its oldest value. It runs after
            // the update, so collectors get the SIM only once the state already holds it.
            simDetailsReplay.emit(simDetails)
        }
    }

    fun updateSimDetails(simDetails: SIMDetails) {
        val currentSimDetails = numbersStateFlow.value.selectedSimDetails
        // Applies only when the SIM is the selected one or carries simExtendedDetails, and any
        // other SIM is dropped. Unlike selectSimDetails, it never emits to simDetailsUpdates.
        if (currentSimDetails?.mobileNumber2 == simDetails.mobileNumber2 ||
            simDetails.simExtendedDetails != null
        ) {
            NumberStore.setSimDetails(simDetails)

            numbersState.update { state ->
                val updatedNumbersList = state.numbersList.onEach {
                    it.isSelected = it.number == simDetails.mobileNumber2.number
                }.toMutableStateList()

                state.copy(
                    selectedNumber = toUiState(simDetails, true),
                    numbersList = updatedNumbersList,
                    selectedSimDetails = simDetails
                )
            }
        }
    }

    fun setLoadingState(loading: Boolean) {
        // Drives both loading and isFetching with one value.
        numbersState.update {
            it.copy(
                loading = loading,
                isFetching = loading
            )
        }
    }

    fun updateSimDetailsList(simDetails: SIMDetails) {
        // Runs unconditionally: it stores the SIM and marks it as selected but leaves
        // selectedNumber as it was.
        NumberStore.setSimDetails(simDetails)
        numbersState.update { state ->
            state.copy(
                selectedSimDetails = simDetails,
                numbersList = state.numbersList.onEach {
                    it.isSelected = it.number == simDetails.mobileNumber2.number
                }.toMutableStateList()
            )
        }
    }
    /** Sends a SIM the home newly selected to the collectors of simDetailsUpdates, the store left as it is. */
    fun emitSelection(simDetails: SIMDetails) {
        // Emits only when the last replayed SIM has a different mobileNumber2. After reset the
        // cache holds null, so the next call emits.
        if (simDetailsReplay.replayCache.lastOrNull()?.mobileNumber2 != simDetails.mobileNumber2) simDetailsReplay.tryEmit(simDetails)
    }
    fun setNumbersState(numbersUiState: NumbersUiState) {
        numbersState.value = numbersUiState
    }
    fun updateNumberTag(numberDetails: NumberDetails, tag: String) {
        // Changes only the entries whose number equals numberDetails.number: the selected number
        // and the matching list items take the tag as their name, and all others pass through
        // unchanged.
        numbersState.update { state ->
            state.copy(
                selectedNumber = state.selectedNumber?.let { selected ->
                    if (selected.number == numberDetails.number) {
                        selected.copy(name = tag)
                    } else selected
                },
                numbersList = state.numbersList.onEach { item ->
                    if (item.number == numberDetails.number) item.name = tag
                }.toMutableStateList(),
                selectedSimDetails = state.selectedSimDetails?.let { details ->
                    if (details.findMatchingNumberDetails()?.mobileNumber?.number == numberDetails.number) {
                        details.copy(email = tag)
                    } else details
                }
            )
        }
    }
}
