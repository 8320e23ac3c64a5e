/*
 * Retrofit interface with one suspend call that fetches the app's business configuration.
 */
package app.api

import com.dalnevan.uae.domain.models.config.BusinessConfig
import retrofit2.Response
import retrofit2.http.GET

interface BusinessConfigApi {
    /**
     * GET biz_config/app
     */
    @GET("biz_config/app")
    suspend fun getBusinessConfig(): Response<BusinessConfig>
}
