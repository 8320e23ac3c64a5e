package terminate

import app.domain.SimActionApi
import app.result.Response2
import app.result.asResult
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the repository's result flow for a SIM as a flow of [Response2].
 */
class TerminateResultFlow(
    private val terminateRepository: SimActionApi
) {

    /**
     * Each call goes to the repository; this class holds no other state.
     */
    fun observeResult(simId: String): Flow<Response2<Unit>> {
        return terminateRepository.deactivateSim(simId).asResult()
    }

}
