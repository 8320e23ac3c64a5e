/*
 * Wraps the number-details service call in a cold Flow, and hands the three arguments over
 * unchanged, nulls included. Each collection makes the request on the injected dispatcher, unwraps
 * the response and emits it once.
 */
package app.repository

import app.api.NumberService
import app.domain.NumberDetailsApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AlleRaDataRepository(
    private val alleRaService: NumberService,
    private val coroutineDispatcher: CoroutineDispatcher,
) : NumberDetailsApi {

    override fun fetchNumberDetails(
        number: String?,
        reservationId: Int?,
        token: String?,
    ): Flow<NumberDetails> {
        // Nothing runs until the flow is collected, and every new collector sends its own request,
        // so repeated collection means repeated network calls.
        return flow {
            emit(
                alleRaService.getNumberDetails(
                    number,
                    reservationId,
                    token
                )
                    .unwrapResponse<NumberDetails>()
            )
        }.flowOn(coroutineDispatcher)
    }
}
