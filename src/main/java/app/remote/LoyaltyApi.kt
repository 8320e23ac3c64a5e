/*
 * Declares two argument-free loyalty calls that emit LoyaltyProfile and LoyaltyTiers through
 * Flows.
 */
package app.remote

import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import kotlinx.coroutines.flow.Flow

interface LoyaltyApi {

    fun getLoyaltyProfile(): Flow<LoyaltyProfile>

    fun getLoyaltyTiers(): Flow<LoyaltyTiers>
}
