/*
 * Fetches the ZendeVio response from the customer data repository and passes the flow through
 * asResult for Response2 results.
 */
package app.inbox

import app.domain.CustomerDataApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.ZendeVioResponse
import kotlinx.coroutines.flow.Flow

class GetZendeVioUseCase(private val meRepository: CustomerDataApi) {
    fun getZendeVio(): Flow<Response2<ZendeVioResponse>> {
        return asResult(meRepository.fetchZendeVio())
    }
}
