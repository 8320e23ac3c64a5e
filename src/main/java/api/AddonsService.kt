/*
 * Reads add-on and value-added-service details through one ValueAddedServicesApi proxy built when
 * the service is constructed. Neither call takes arguments, and the raw Response is returned for
 * the caller to check.
 */
package api

import app.api.ValueAddedServicesApi
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASResponse
import retrofit2.Response
import retrofit2.Retrofit

class AddonsService(retrofit: Retrofit) {

    private val api: ValueAddedServicesApi = retrofit.create(ValueAddedServicesApi::class.java)

    suspend fun getAddonsDetails(): Response<AddonsDetails> = api.getAddons()

    suspend fun getVasDetails(): Response<VASResponse> = api.getVasServices()
}
