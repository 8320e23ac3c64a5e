/*
 * Forwards two customer-level actions to TerminationApi. Each takes only the customer id and
 * returns a body-less Response whose status code carries the outcome.
 */
package api

import app.api.TerminationApi
import retrofit2.Response
import retrofit2.Retrofit

class ActionService(retrofit: Retrofit) {

    private val api: TerminationApi = retrofit.create(TerminationApi::class.java)

    suspend fun submitAction(customerId: String): Response<Unit> =
        api.terminateCancel(customerId)

    suspend fun cancelAction(customerId: String): Response<Unit> =
        api.terminateSimCapping(customerId)
}
