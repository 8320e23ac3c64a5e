/*
 * Wraps LoyaltyApi in suspend calls for the loyalty profile and tiers, each taking no arguments
 * and going through one proxy built at construction.
 */
package api

import app.api.LoyaltyApi
import retrofit2.Retrofit

class LoyaltyService(retrofit: Retrofit) {
    private val service = retrofit.create(LoyaltyApi::class.java)

    suspend fun getLoyaltyProfile() = service.getLoyaltyProfile()
    suspend fun getLoyaltyTiers() = service.getLoyaltyTiers()
}
