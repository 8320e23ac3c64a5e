/*
 * Finds one SIM's details by phone number. The repository's multi-SIM details flow is wrapped in a
 * custom Flow that, for each response, emits the first listed SIM whose number matches, and
 * asResult then wraps those emissions in Response2.
 */
package app.sim.usecase

import app.domain.MultiSimApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetSimDetailsUseCase(
    private val multiSimRepository: MultiSimApi
) {

    fun getSimDetails(
        number: String
    ): Flow<Response2<SIMDetails>> {

        val simDetailsFlow =
            multiSimRepository.fetchMultiSimDetails()

        // Nothing is fetched until the returned flow is collected.
        return SimDetailsByNumberFlow(simDetailsFlow, number)
            .asResult(

            )
    }

    // Maps each response to the SIM whose number matches, failing when none does
    private class SimDetailsByNumberFlow(
        private val upstream: Flow<SIMDetailsResponse>,
        private val number: String
    ) : Flow<SIMDetails> {

        override suspend fun collect(
            collector: FlowCollector<SIMDetails>
        ) {

            upstream.collect(
                object : FlowCollector<SIMDetailsResponse> {

                    override suspend fun emit(
                        value: SIMDetailsResponse
                    ) {

                        // The match is exact string equality with no trimming; when no entry
                        // matches, the thrown exception ends the collection.
                        val details =
                            value.simDetailsList.firstOrNull {

                                it.mobileNumber2.number == number

                            } ?: throw Exception("Can't find SimDetails")

                        // Emits to the downstream collector from inside the upstream collect, in
                        // the same coroutine.
                        collector.emit(details)
                    }
                }
            )
        }
    }
}
