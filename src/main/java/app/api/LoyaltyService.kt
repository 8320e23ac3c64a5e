/*
 * Creates a LoyaltyApi proxy from the given Retrofit at construction and forwards two suspend
 * calls, for the profile and for the tiers, returning each call's Response as received.
 */
package app.api

import api3.LoyaltyApi
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

class LoyaltyService(retrofit: Retrofit) {

    private val api: LoyaltyApi = retrofit.create()

    suspend fun getLoyaltyProfile(): Response<LoyaltyProfile> = api.getLoyaltyProfile()

    suspend fun getLoyaltyTiers(): Response<LoyaltyTiers> = api.getLoyaltyTiers()
}
