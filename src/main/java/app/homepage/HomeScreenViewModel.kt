package app.homepage

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class HomeScreenViewModel {

    /**
     * Each step runs in its own child coroutine, so the loads proceed concurrently and
     * refreshTrigger can emit before any load finishes.
     */
    private fun CoroutineScope.refreshLaunch(details: SIMDetails) {
        launch { loadHomeNotifications(details) }
        launch { loadWalletCard(details) }
        launch { loadServices(details) }
        launch { loadMobileBroadband(details) }
        launch { refreshTrigger.emit(Unit) }
    }

    private suspend fun FlowCollector<Unit>.homeFlatMapLatest(upstreamValue: Unit) {
        emitAll(getDevicesUseCase.observe())
    }
}
