/*
 * For each emitted SIM details value, fetches the number record matching it together with the
 * alert's id, and waits for that fetch to finish.
 */
package app.cardactions

import app.alert.model.AlertContent
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class NumberSyncCollector<T>(
    private val viewModel: HomeScreenViewModel,
    private val alertContent: AlertContent
) : FlowCollector<T> {
    /**
     * A null value or a missing match yields an empty number string, which is still sent.
     */
    private suspend fun syncMobileNumber(details: SIMDetails?) =
        viewModel.numberRequestUseCase.fetchByNumber(
            number = details?.findMatchingNumberDetails()?.mobileNumber?.number.orEmpty(),
            userNumberId = alertContent.id
        ).collect()
    /**
     * emit suspends until collect() has drained the inner flow, whose values are discarded.
     */
    override suspend fun emit(value: T) =
        syncMobileNumber(value as SIMDetails?)
}
