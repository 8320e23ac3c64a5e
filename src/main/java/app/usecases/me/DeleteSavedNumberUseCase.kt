/*
 * Asks the customer data API to dismiss the notification with the given id, and exposes the call
 * as a Response2 flow.
 */
package app.usecases.me

import app.domain.CustomerDataApi
import app.result.Response2
import app.result.asResult
import kotlinx.coroutines.flow.Flow

class DeleteSavedNumberUseCase(
        private val meRepository: CustomerDataApi
    ) {
    operator fun invoke(id: String?): Flow<Response2<Unit>> {
        return meRepository.dismissNotification(id).asResult()
    }
}
