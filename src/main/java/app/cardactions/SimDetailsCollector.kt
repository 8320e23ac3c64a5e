/*
 * Fans each received SIM details value out to five view-model steps started concurrently in the
 * given scope, then calls the loaded-event member without waiting for them.
 */
package app.cardactions

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SimDetailsCollector<T>(
    private val scope: CoroutineScope,
    private val viewModel: HomeScreenViewModel
) : FlowCollector<T> {
    private suspend fun handleSimDetails(details: SIMDetails) {
        // launch returns at once, so the steps may finish in any order, even after emit returns.
        scope.launch { viewModel.handleStepOne(details) }
        scope.launch { viewModel.handleStepTwo(details) }
        scope.launch { viewModel.handleStepThree(details) }
        scope.launch { viewModel.handleStepFour(details) }
        scope.launch { viewModel.handleStepFive() }
        // Signals that new SIM details have been received
        viewModel.simDetailsLoadedEvent.a(Unit)
    }
    /**
     * A value that is not SIMDetails, null included, fails the cast and throws.
     */
    override suspend fun emit(value: T) =
        handleSimDetails(value as SIMDetails)
}
