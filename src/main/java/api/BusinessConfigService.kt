/*
 * Fetches the business configuration with one argument-free call on a BusinessConfigApi proxy
 * created at construction, and returns the raw Response.
 */
package api

import app.api.BusinessConfigApi
import com.dalnevan.uae.domain.models.config.BusinessConfig
import retrofit2.Response
import retrofit2.Retrofit

class BusinessConfigService(retrofit: Retrofit) {

    private val api: BusinessConfigApi = retrofit.create(BusinessConfigApi::class.java)

    suspend fun getBusinessConfig(): Response<BusinessConfig> = api.getBusinessConfig()
}
