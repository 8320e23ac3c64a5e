/*
 * For each SIMDetails value, launches five independent coroutines in the given scope to load
 * notifications, wallet card, services, mobile broadband and marketing card, then fires the
 * refresh trigger.
 */
package app.homepage

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SimDetailsCollector(
    private val scope: CoroutineScope,
    private val viewModel: HomeScreenViewModel,
) : FlowCollector<SIMDetails> {

    override suspend fun emit(value: SIMDetails) {
        handleSimDetails(value)
    }

    private fun handleSimDetails(simData: SIMDetails) {
        scope.launch { viewModel.loadHomeNotifications(simData) }
        scope.launch { viewModel.loadWalletCard(simData) }
        scope.launch { viewModel.loadServices(simData) }
        scope.launch { viewModel.loadMobileBroadband(simData) }
        // Unlike the other loads, this one takes no SIM argument.
        scope.launch { viewModel.loadMarketingCard() }

        // Launches do not suspend, so this fires before any load has finished.
        viewModel.getRefreshTrigger().a(Unit)
    }
}
