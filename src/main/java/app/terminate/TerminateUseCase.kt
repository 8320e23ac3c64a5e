package app.terminate

import app.remote.NotificationApi
import resource.asResource

class TerminateUseCase(private val terminateRepository: NotificationApi) {

    /**
     * Returns the subscribe result for the number, wrapped with asResource.
     */
    fun terminateAccount(number: String) = terminateRepository.subscribe(
        number
    ).asResource()
}
