/*
 * Wraps a result flow so each upstream emission updates SIM state through MappingCollector and
 * reaches the caller as a bare Unit.
 */
package app.cardactions

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2

class MappedSimDetailsFlow(
    private val source: Flow<Result2<*>>,
    private val simDetails: SIMDetails
) : Flow<Unit> {
    /**
     * Nothing runs until this is collected, and each collect collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) =
        source.collect(MappingCollector(collector, simDetails))
}
