/*
 * Sends a parental-control request through meRepository.submitFeedback and returns its outcome as
 * a Response2<Unit> flow through asResult.
 */
package app.parentalcontrol

import app.domain.CustomerDataApi
import app.result.Response2
import app.result.asResult
import kotlinx.coroutines.flow.Flow
import parentalcontrol.ParentalControlReq as ParentalControlRequest

class UpdateParentalControlUseCase(private val meRepository: CustomerDataApi) {

    fun updateParentalControl(parentalControlReq: ParentalControlRequest): Flow<Response2<Unit>> {
        // The request is passed on unchanged, with no checks here.
        return meRepository.submitFeedback(parentalControlReq).asResult()

    }

}
