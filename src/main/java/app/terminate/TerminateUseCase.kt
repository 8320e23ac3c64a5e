package app.terminate

import app.remote.NotificationApi
import resource.asResourceFlow

class TerminateUseCase(private val terminateRepository: NotificationApi) {

    /**
     * Returns the subscribe result for the number, wrapped with asResourceFlow.
     */
    fun terminateAccount(number: String) = terminateRepository.subscribe(
        number
    ).asResourceFlow()
}
