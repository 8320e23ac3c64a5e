package app.api

import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import retrofit2.Response
import retrofit2.http.GET

interface LoyaltyApi {
    /**
     * GET loyalty/profile
     * This API allows Mobile Apps to get the loyalty profile
     */
    @GET("loyalty/profile")
    suspend fun getLoyaltyProfile(): Response<LoyaltyProfile>

    /**
     * The relative path resolves under the base URL's path, like getLoyaltyProfile.
     */
    @GET("loyalty/tiers")
    suspend fun getLoyaltyTiers(): Response<LoyaltyTiers>
}
