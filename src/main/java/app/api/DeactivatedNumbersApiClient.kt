/*
 * Looks up a customer's deactivated numbers by passing the customer id to the service's
 * terminated-account-numbers call and returning its raw Response.
 */
package app.api

import api3.TerminatedNumbersApi
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import retrofit2.Response
import retrofit2.Retrofit

class DeactivatedNumbersApiClient(retrofit: Retrofit) {

    private val api = retrofit.create(TerminatedNumbersApi::class.java)

    suspend fun getDeactivatedNumbers(customerId: String): Response<DeactivatedNumbersResponse> =
        api.getTerminatedAccountNumbers(customerId)

}
