/*
 * Two parameterless GETs read value-added services from the CMS path and the addons, whose
 * category filter is fixed in the path.
 */
package app.api

import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASResponse
import retrofit2.Response
import retrofit2.http.GET

interface ValueAddedServicesApi {
    @GET("cms/vas_services")
    suspend fun getVasServices(): Response<VASResponse>

    @GET("addons?service_categories=5")
    suspend fun getAddons(): Response<AddonsDetails>
}
