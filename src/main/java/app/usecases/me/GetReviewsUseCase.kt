/*
 * Fetches the review type from the customer data API for the given request parameters, and exposes
 * the call as a Response2 flow through asResult.
 */
package app.usecases.me

import app.domain.CustomerDataApi
import app.elmelor.ConvertToMinorReq
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.ReviewType
import kotlinx.coroutines.flow.Flow

class GetReviewsUseCase(
    private val meRepository: CustomerDataApi
) {
    operator fun invoke(params: ConvertToMinorReq): Flow<Response2<ReviewType>> {
        return meRepository.fetchReviewType(params).asResult()
    }
}
