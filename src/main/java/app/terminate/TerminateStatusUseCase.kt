package app.terminate

import app.remote.NotificationApi
import app.resource.asResource2

class TerminateStatusUseCase(private val terminateRepository: NotificationApi) {

    /**
     * Returns the unsubscribe result for the number, wrapped with asResource2.
     */
    fun terminateStatus(number: String) = terminateRepository.unsubscribe(
        number
    ).asResource2()
}
