/*
 * Wraps a Resource flow so that, as it is collected, each state first updates the shared
 * SimNumberStore and then one Unit goes downstream. Success clears the SIM loading flag and stores
 * the captured details, Failure only clears it, and Loading sets it.
 */
package app.homepage

import app.resource.Resource
import app.uistate.SimNumberStore
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SimStatusFlow(
    private val source: Flow<Resource<*>>,
    private val details: SIMDetails
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect {
            when (it) {
                is Resource.Success -> {
                    SimNumberStore.instance.setSimLoading(false)
                    SimNumberStore.instance.updateSimDetails(details)
                }
                Resource.Failure -> SimNumberStore.instance.setSimLoading(false)
                is Resource.Loading -> {
                    SimNumberStore.instance.setSimLoading(true)
                }
            }
            // Runs for every upstream item whatever its state, so downstream gets one Unit per
            // resource, after the store update.
            collector.emit(Unit)
        }
    }
}
