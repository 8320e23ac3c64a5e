/*
 * Retrieves a customer's low-balance levels by passing the customer id unchanged to a proxy
 * created at construction.
 */
package app.api

import api3.LowBalanceLevelsApi
import app.balance.LowBalanceLevelResp
import retrofit2.Response
import retrofit2.Retrofit

class CustomerDataApiClient(retrofit: Retrofit) {

    private val api = retrofit.create(LowBalanceLevelsApi::class.java)

    suspend fun fetchCustomerData(customerId: String): Response<LowBalanceLevelResp> =
        api.getLowBalanceLevels(customerId)

}
