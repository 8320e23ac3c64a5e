/*
 * Turns each Result2 emission into SimStateHolder updates, switching the loading flag and storing
 * the captured SIM details on success, then forwards Unit downstream.
 */
package app.cardactions

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import app.result.Result2.ResultError
import app.result.Result2.ResultLoading
import app.result.Result2.ResultSuccess
import state.SimStateHolder

class MappingCollector<T>(
    private val downstream: FlowCollector<Unit>,
    private val simDetails: SIMDetails
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes each value is a Result2; any other value throws ClassCastException
        // before state changes.
        when (value as Result2<*>) {
            is ResultError -> SimStateHolder.setLoadingState(false)
            ResultLoading -> SimStateHolder.setLoadingState(true)
            is ResultSuccess -> {
                SimStateHolder.setLoadingState(false)
                SimStateHolder.updateSimDetails(simDetails)
            }
        }
        // Unit is emitted for every value, errors included, and only after the state update.
        downstream.emit(Unit)
    }
}
