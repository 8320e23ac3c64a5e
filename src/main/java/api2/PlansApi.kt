package api2

import com.dalnevan.uae.model.CurrentPlansInfo

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Sends the number as a query parameter on a GET to plans.
 */
interface PlansApi {

    /**
     * Gets the current plans for the given number.
     */
    @GET("plans")
    suspend fun getCurrentPlans(@Query("number") number: String): CurrentPlansInfo
}
