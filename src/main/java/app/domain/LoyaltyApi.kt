/*
 * Declares two argument-free reads, for the loyalty profile and the tiers, as Flows of nullable
 * values.
 */
package app.domain

import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import kotlinx.coroutines.flow.Flow

interface LoyaltyApi {
    fun fetchLoyaltyProfile(): Flow<LoyaltyProfile?>
    fun fetchLoyaltyTiers(): Flow<LoyaltyTiers?>
}
