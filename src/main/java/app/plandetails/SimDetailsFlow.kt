/*
 * Wraps a ResultState flow as a Flow of Unit; each collect call subscribes upstream through a new
 * SimDetailsCollector.
 */
package app.plandetails

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.ResultState

class SimDetailsFlow(
    private val flow: Flow<ResultState<*>>,
    private val simDetails: SIMDetails
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(SimDetailsCollector(collector, simDetails))
    }
}
