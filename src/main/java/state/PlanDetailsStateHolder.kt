/*
 * Keeps the plan details screen state in one process-wide StateFlow that starts loading and
 * returns to loading on reset. The field setters copy the current state and change only their own
 * fields, so they keep each other's changes. SIM details travel apart from the state, through a
 * rendezvous channel.
 */
package state

import app.plandetails.PlanDetailsUiState
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

object PlanDetailsStateHolder {
    private val planDetailsState = MutableStateFlow(PlanDetailsUiState(loading = true))
    val planDetailsStateFlow = planDetailsState.asStateFlow()
    val planDetailsStateValue get() = planDetailsStateFlow.value

    /**
     * With a rendezvous channel, sendSimDetails suspends until a collector of
     * simDetailsReceiveFlow takes the value. Because of receiveAsFlow, each value reaches only one
     * collector.
     */
    private val simDetailsChannel = Channel<SIMDetails?>(Channel.RENDEZVOUS)
    val simDetailsReceiveFlow = simDetailsChannel.receiveAsFlow()

    fun reset() {
        planDetailsState.value = PlanDetailsUiState(loading = true)
    }

    suspend fun sendSimDetails(details: SIMDetails?) {
        simDetailsChannel.send(details)
    }

    fun setError(error: VirginError) {
        planDetailsState.update {
            it.copy(
                showFullScreenLoading = false,
                virginError = error
            )
        }
    }

    fun setLoading(isLoading: Boolean) {
        planDetailsState.update {
            it.copy(
                isFetching = isLoading
            )
        }
    }

    /**
     * Starting to process clears any earlier error. For example, true sets both loading flags and
     * a null error, while false turns both flags off but keeps the error.
     */
    fun setProcessing(isProcessing: Boolean) {
        planDetailsState.update {
            it.copy(
                loading = isProcessing,
                showFullScreenLoading = isProcessing,
                virginError = if (isProcessing) null else it.virginError
            )
        }
    }

    /**
     * Does nothing to the card when dorneTixHomeScreeCardUiState is null.
     */
    fun updateCallState() {
        planDetailsState.update {
            it.copy(
                dorneTixHomeScreeCardUiState = it.dorneTixHomeScreeCardUiState?.copy(
                    isLoading = false
                )
            )
        }
    }

    fun setPlanDetailsState(planDetailsUiState: PlanDetailsUiState) {
        planDetailsState.value = planDetailsUiState
    }
}
