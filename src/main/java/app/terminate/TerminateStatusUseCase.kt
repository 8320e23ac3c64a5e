package app.terminate

import app.remote.NotificationApi
import app.result.asResult

class TerminateStatusUseCase(private val terminateRepository: NotificationApi) {

    /**
     * Returns the unsubscribe result for the number, wrapped with asResult.
     */
    fun terminateStatus(number: String) = terminateRepository.unsubscribe(
        number
    ).asResult()
}
