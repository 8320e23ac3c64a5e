package app.api

import app.balance.LowBalanceLevelResp as BoosterStatus
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.RecommendedBoosterDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call puts the subscriber number into the path, where Retrofit percent-encodes it. planType
 * is sent as its decimal text.
 */
interface BoosterApi {
    /**
     * GET boosters/{number}/low_balance_levels
     * @param number The subscriber's number
     */
    @GET("boosters/{number}/low_balance_levels")
    suspend fun getLowBalanceLevels(
        @Path("number") number: String
    ): Response<BoosterStatus>

    /**
     * GET boosters/{number}
     * @param number The subscriber's number
     * @param planType The type of plan
     * @param filters The filter query
     */
    @GET("boosters/{number}")
    suspend fun getBoosters(
        @Path("number") number: String,
        @retrofit2.http.Query("plan_type") planType: Int,
        @retrofit2.http.Query("filters") filters: String
    ): Response<List<BoosterDetails>>

    /**
     * Same path and plan_type as getBoosters, but without the filters query.
     */
    @GET("boosters/{number}/recommended")
    suspend fun getRecommendedBoosters(
        @Path("number") number: String,
        @Query("plan_type") planType: Int
    ): Response<RecommendedBoosterDetailsResponse>
}
