/*
 * Lists terminated account numbers from a given date and posts a per-customer action, both through
 * one CustomerApi proxy. fromDate goes out as a plain string with no formatting applied here.
 */
package api

import app.api.CustomerApi
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import retrofit2.Response
import retrofit2.Retrofit

class DeactivatedNumbersService(retrofit: Retrofit) {

    private val api: CustomerApi = retrofit.create(CustomerApi::class.java)

    suspend fun getDeactivatedNumbers(fromDate: String): Response<DeactivatedNumbersResponse> =
        api.getTerminatedAccountNumbers(fromDate)

    suspend fun removeDeactivatedNumber(customerId: String): Response<Unit> =
        api.postDealerCode(customerId)
}
