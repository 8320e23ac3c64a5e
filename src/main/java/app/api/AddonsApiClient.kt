/*
 * Fetches add-on details and value-added services through an AddonsApi proxy created when the
 * client is constructed, and returns each raw Response unchanged.
 */
package app.api

import api3.AddonsApi
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASResponse
import retrofit2.Response
import retrofit2.Retrofit

class AddonsApiClient(retrofit: Retrofit) {

    private val api: AddonsApi = retrofit.create(AddonsApi::class.java)

    suspend fun getAddonsDetails(): Response<AddonsDetails> = api.getAddonsDetails()

    suspend fun getVasServices(): Response<VASResponse> = api.getVasServices()
}
