/*
 * Requests and verifies one-time passwords with a single id each. The result is read only from the
 * status of the Unit Response.
 */
package app.api

import api3.OtpApi
import retrofit2.Response
import retrofit2.Retrofit

class OtpApiClient(retrofit: Retrofit) {

    private val api: OtpApi = retrofit.create(OtpApi::class.java)

    suspend fun requestOtp(id: String): Response<Unit> {
        return api.requestOtp(id)
    }

    suspend fun verifyOtp(customerId: String): Response<Unit> {
        return api.verifyOtp(customerId)
    }
}
