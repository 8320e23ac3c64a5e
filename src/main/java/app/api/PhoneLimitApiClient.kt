/*
 * Fetches SIMs over their limit through a SimLimitApi proxy created on first use.
 */
package app.api

import api3.SimLimitApi
import com.dalnevan.uae.model.SIMsOverLimit
import retrofit2.Response
import retrofit2.Retrofit

class PhoneLimitApiClient(retrofit: Retrofit) {

    private val service: Lazy<SimLimitApi> = lazy { retrofit.create(SimLimitApi::class.java) }

    suspend fun getSimsOverLimit(): Response<SIMsOverLimit> {
        return api.getSimLimit()
    }

    /**
     * This getter has no backing field, so declaring it after the method that reads it needs no
     * particular order.
     */
    private val api get() = service.value
}
