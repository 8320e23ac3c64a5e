/*
 * Exposes the customer-data call as a cold flow that yields one list of low-balance levels per
 * collection, running the request on the injected dispatcher.
 */
package app.repository

import app.api.CustomerDataApiClient
import app.balance.LowBalanceLevelResp.LowBalanceLevel
import app.domain.SubscriptionListApi
import app.network3.unwrapResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BoosterDataRepository(
    private val boosterService: CustomerDataApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : SubscriptionListApi {

    /**
     * Only lowBalanceLevels is emitted from the
     * unwrapped customer data; the rest is dropped.
     */
    override fun fetchSubscriptions(customerId: String): Flow<List<LowBalanceLevel>> {
        return flow {
            // customerId goes to the client unchanged. An exception from the call or from
            // unwrapping reaches the collector, since nothing here catches it.
            val response = boosterService.fetchCustomerData(customerId)
            val subscriptionsResponse = response.unwrapResponse()
            emit(subscriptionsResponse.lowBalanceLevels)
        }.flowOn(coroutineDispatcher)
    }
}
