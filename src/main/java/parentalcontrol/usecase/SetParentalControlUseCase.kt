/*
 * Submits a parental control request through AccountApi and exposes the call's progress as a
 * Resource2 flow of Unit.
 */
package parentalcontrol.usecase

import app.remote.AccountApi
import parentalcontrol.ParentalControlReq as FeedbackRequest
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class SetParentalControlUseCase(
    private val meRepository: AccountApi,
) {
    operator fun invoke(parentalControlReq: FeedbackRequest): Flow<Resource2<Unit>> =
        meRepository.submitRequest(parentalControlReq).toResource()
}
