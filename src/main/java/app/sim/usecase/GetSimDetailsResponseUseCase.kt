/*
 * Exposes the repository's multi-SIM details fetch unchanged, with each emission wrapped into a
 * Response2 by asResult.
 */
package app.sim.usecase

import app.domain.MultiSimApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.SIMDetailsResponse
import kotlinx.coroutines.flow.Flow

class GetSimDetailsResponseUseCase(
    private val multiSimRepository: MultiSimApi
) {

    fun getSimDetailsResponse(
    ): Flow<Response2<SIMDetailsResponse>> =
        multiSimRepository
            .fetchMultiSimDetails()
            .asResult()
}
