package app.api

import com.dalnevan.uae.model.DeliveryInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * number goes in the query string, not the path as in BoosterApi.
 */
interface DeliveryApi {
    /**
     * GET deliveries/pending
     *
     * Gets the pending deliveries for the given number
     */
    @GET("deliveries/pending")
    suspend fun getPendingDeliveries(@Query("number") number: String): Response<ArrayList<DeliveryInformation>>
}
