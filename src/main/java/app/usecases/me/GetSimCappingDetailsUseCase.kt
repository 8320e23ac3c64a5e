/*
 * Fetches SIM capping details from the customer data API, which needs no parameters, and exposes
 * the call as a Response2 flow.
 */
package app.usecases.me

import app.domain.CustomerDataApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.SIMsCappingDetails
import kotlinx.coroutines.flow.Flow

class GetSimCappingDetailsUseCase(
    private val meRepository: CustomerDataApi
) {
    operator fun invoke(): Flow<Response2<SIMsCappingDetails>> {
        return meRepository.fetchSimCapping().asResult()
    }
}
