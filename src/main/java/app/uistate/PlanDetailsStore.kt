/*
 * Holds the plan details screen state in one process-wide StateFlow and hands SIM details to
 * collectors through a channel. Callers change the state through narrow setters that copy the
 * current value, so fields they don't name keep their values, and reset puts back the initial
 * loading state.
 */
package app.uistate

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.sim.SIMDetails
import ui.planDetails.PlanDetailsUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

object PlanDetailsStore {

    private val uiState = MutableStateFlow(PlanDetailsUiState(loading = true))
    val uiStateFlow = uiState.asStateFlow()
    /**
     * The channel has no buffer, so sendSimDetails suspends until a collector of simDetailsFlow
     * takes the value. With several collectors, each value goes to only one of them.
     */
    private val simDetailsChannel = Channel<SIMDetails>()
    val simDetailsFlow = simDetailsChannel.receiveAsFlow()

    fun reset() {
        // Only the state is reset here; the channel is left as it is.
        uiState.value = PlanDetailsUiState(loading = true)
    }

    suspend fun sendSimDetails(simDetails: SIMDetails) {
        simDetailsChannel.send(simDetails)
    }

    fun getUiState() = uiStateFlow.value

    fun setUiState(planDetailsUiState: PlanDetailsUiState) {
        uiState.value = planDetailsUiState
    }

    fun setError(error: VirginError) {
        // Clears isFetching but leaves loading as it was.
        uiState.update { current ->
            current.copy(
                isFetching = false,
                virginError = error
            )
        }
    }

    fun setLoading(isLoading: Boolean) {
        uiState.update { current ->
            current.copy(
                loading = isLoading,
                isFetching = isLoading,
                virginError = null
            )
        }
    }

    fun setInProgress(inProgress: Boolean) {
        uiState.update { current ->
            current.copy(
                showFullScreenLoading = inProgress
            )
        }
    }

    fun refreshCallingCard() {
        // A null card state stays null; otherwise only its isLoading flag is cleared.
        uiState.update { current ->

            current.copy(
                dorneTixHomeScreeCardUiState =
                    current.dorneTixHomeScreeCardUiState?.copy(isLoading = false)

            )
        }
    }

}
