/*
 * Turns a stream of ResultState values into SimStateHolder loading updates, and stores the
 * SIMDetails given at construction only when a Success arrives.
 */
package app.plandetails

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.FlowCollector
import state.SimStateHolder
import result.ResultState

// Mirrors each result into SimStateHolder and emits Unit downstream.
class SimDetailsCollector(
    private val downstream: FlowCollector<Unit>,
    private val simDetails: SIMDetails
) : FlowCollector<ResultState<*>> {
    override suspend fun emit(value: ResultState<*>) {
        when (value) {
            is ResultState.Success -> {
                SimStateHolder.setLoadingState(false)
                SimStateHolder.updateSimDetails(simDetails)
            }

            ResultState.Loading -> SimStateHolder.setLoadingState(true)
            is ResultState.Error -> SimStateHolder.setLoadingState(false)
        }
        // Runs after every branch, so downstream gets one Unit for each upstream value, whatever
        // its state.
        downstream.emit(Unit)
    }
}
