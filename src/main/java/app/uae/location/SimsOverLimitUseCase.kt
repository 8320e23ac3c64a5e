/*
 * Exposes the repository's SIMs-over-limit fetch as a Flow of Response2 by applying asResult to
 * whatever fetchSimsOverLimit returns.
 */
package app.uae.location

import app.domain.SimLimitApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.SIMsOverLimit
import kotlinx.coroutines.flow.Flow

class SimsOverLimitUseCase(
    private val generalRepository: SimLimitApi
) {

    fun observeSimsOverLimit(): Flow<Response2<SIMsOverLimit>> =
        generalRepository
            .fetchSimsOverLimit()
            .asResult()

}
