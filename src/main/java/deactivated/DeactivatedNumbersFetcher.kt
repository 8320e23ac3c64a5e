package deactivated

import com.dalnevan.uae.model.DeactivatedNumbersResponse
import kotlinx.coroutines.flow.Flow
import app.remote.DeactivatedNumbersApi
import resource.Resource2
import resource.toResourceFlow

/**
 * Fetches deactivated numbers from the customer repository as a resource flow.
 */
class DeactivatedNumbersFetcher(
    private val customerRepository: DeactivatedNumbersApi
) {

    /**
     * Requests the deactivated numbers from the repository and wraps the result.
     */
    fun fetchDeactivatedNumbers(timeframe: String?): Flow<Resource2<DeactivatedNumbersResponse>> {
        // The timeframe is passed to the API unchanged, null included, and toResourceFlow wraps
        // the call's result.
        return toResourceFlow(customerRepository.getDeactivatedNumbers(timeframe))
    }
}
