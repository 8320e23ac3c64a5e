/*
 * Fetches the loyalty profile and the tier table with two GETs that take no parameters and can run
 * in any order.
 */
package api3

import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers

import retrofit2.Response
import retrofit2.http.GET

interface LoyaltyApi {

    @GET("loyalty/profile")
    suspend fun getLoyaltyProfile(): Response<LoyaltyProfile>

    @GET("loyalty/tiers")
    suspend fun getLoyaltyTiers(): Response<LoyaltyTiers>
}
