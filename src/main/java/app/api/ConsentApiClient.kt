/*
 * Reads and updates a consent record by id through a ConsentApi proxy that is created on first
 * use.
 */
package app.api

import api3.ConsentApi
import com.dalnevan.uae.model.ConsentDetails
import retrofit2.Response
import retrofit2.Retrofit

class ConsentApiClient(retrofit: Retrofit) {

    private val service: Lazy<ConsentApi> = lazy { retrofit.create(ConsentApi::class.java) }

    private val api get() = service.value

    suspend fun getConsentDetails(id: String): Response<ConsentDetails> {
        return api.getConsent(id)
    }

    /**
     * Only the id reaches postConsent, and the Unit body means the outcome is read from the status
     * code alone.
     */
    suspend fun updateConsent(id: String): Response<Unit> {
        return api.postConsent(id)
    }
}
