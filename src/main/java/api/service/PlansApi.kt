/*
 * Retrofit GET call that returns CurrentPlansInfo for the number sent as a query parameter.
 */
package api.service

import com.dalnevan.uae.model.CurrentPlansInfo

import retrofit2.http.GET
import retrofit2.http.Query

interface PlansApi {

    @GET("plans")
    suspend fun getCurrentPlans(
        @Query(value = "number") number: String,
    ): CurrentPlansInfo
}
