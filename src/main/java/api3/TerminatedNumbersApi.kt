/*
 * Looks up the terminated account numbers for an email address. The path's leading slash resolves
 * it from the host root, and the email is URL-encoded as a query value.
 */
package api3

import com.dalnevan.uae.model.DeactivatedNumbersResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Terminated account numbers fetch.
 */
interface TerminatedNumbersApi {
    @GET("/customer/terminated_account_numbers")
    suspend fun getTerminatedAccountNumbers(@Query("email") email: String): Response<DeactivatedNumbersResponse>
}
