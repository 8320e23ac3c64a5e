/*
 * Fetches the business configuration through a BusinessConfigApi proxy created eagerly when the
 * client is constructed.
 */
package app.api

import api3.BusinessConfigApi
import com.dalnevan.uae.domain.models.config.BusinessConfig
import retrofit2.Response
import retrofit2.Retrofit

class BusinessConfigApiClient(retrofit: Retrofit) {

    private val api = retrofit.create(BusinessConfigApi::class.java)

    suspend fun getBusinessConfig(): Response<BusinessConfig> =
        api.getBusinessConfig()

}
