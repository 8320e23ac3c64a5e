/*
 * Reads and posts consent for a customer id through a ConsentApi proxy that the lazy api field
 * builds on the first call. Both methods pass only the customer id, and updateConsent's
 * Response<Unit> carries only a status code.
 */
package api

import app.api.ConsentApi
import com.dalnevan.uae.model.ConsentDetails
import retrofit2.Response
import retrofit2.Retrofit

class ConsentService(retrofit: Retrofit) {

    private val api: ConsentApi by lazy {
        createConsentApi(retrofit)
    }

    private fun consentApi(): ConsentApi {
        return api
    }

    private fun createConsentApi(retrofit: Retrofit): ConsentApi {
        return retrofit.create(ConsentApi::class.java)
    }

    suspend fun getConsentDetails(customerId: String): Response<ConsentDetails> =
        consentApi().getConsent(customerId)

    suspend fun updateConsent(customerId: String): Response<Unit> = consentApi().postConsent(customerId)
}
