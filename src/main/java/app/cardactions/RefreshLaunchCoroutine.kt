/*
 * Starts five coroutines in the caller's scope for one SIM's details: four refresh steps plus an
 * emit on refresh events.
 */
package app.cardactions

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshLaunchCoroutine(
    private val viewModel: HomeScreenViewModel,
    private val details: SIMDetails,
) {
    operator fun invoke(scope: CoroutineScope) {
        // Each launch returns at once, so the steps run concurrently in no set order and invoke
        // returns before any finishes.
        scope.launch { viewModel.refreshSimStepOne(details) }
        scope.launch { viewModel.refreshSimStepTwo(details) }
        scope.launch { viewModel.refreshSimStepThree(details) }
        scope.launch { viewModel.refreshSimStepFour(details) }
        scope.launch { viewModel.refreshEvents().emit(Unit) }
    }
}
