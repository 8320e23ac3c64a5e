/*
 * Fetches the app business configuration with a single GET that takes no parameters.
 */
package api3

import com.dalnevan.uae.domain.models.config.BusinessConfig

import retrofit2.Response
import retrofit2.http.GET

/**
 * Business configs fetch
 */
interface BusinessConfigApi {
    @GET("biz_config/app")
    suspend fun getBusinessConfig(): Response<BusinessConfig>
}
