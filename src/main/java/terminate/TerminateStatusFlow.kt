package terminate

import app.domain.SimActionApi
import app.result.Result2
import app.result.toResultFlow
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the repository's status flow for a SIM as a flow of [Result2].
 */
class TerminateStatusFlow(
    private val terminateRepository: SimActionApi
) {

    /**
     * Each call goes to the repository; this class holds no other state.
     */
    fun observeStatus(simId: String): Flow<Result2<Unit>> {
        return terminateRepository.activateSim(simId).toResultFlow()
    }

}
