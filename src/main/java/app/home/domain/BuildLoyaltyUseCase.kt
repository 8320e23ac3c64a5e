package app.home.domain

import app.homepage.LoyaltyUiState
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import loyalty.LoyaltyTierSection
import app.remote.LoyaltyApi
import resource.Resource
import resource.asResourceFlow
import java.time.Instant

class BuildLoyaltyUseCase(private val loyaltyRepository: LoyaltyApi) {
    /**
     * combine waits for both flows to emit once, then rebuilds the state whenever either emits.
     * The timestamp is taken at each rebuild.
     */
    operator fun invoke(): Flow<Resource<LoyaltyUiState>> =
        combine(
            loyaltyRepository.getLoyaltyProfile(),
            loyaltyRepository.getLoyaltyTiers()
        ) { profile, tiers ->
            LoyaltyUiState(
                profile = profile,
                tiers = tiers,
                tiersDetails = tiers.getTiers(),
                percentCompleted = profile.getTierProgress(tiers = tiers),
                canShowLoyalty = profile.data.lockedStateReason != LoyaltyProfile.Data.LockStateReason.DISABLED,
                lastFetch = Instant.now(),
            )
        }.asResourceFlow()
}

// Percentage of the highest tier's minimum points; 100 once the highest tier is reached
private fun LoyaltyProfile.getTierProgress(tiers: LoyaltyTiers): Int {
    val currentTier = tiers.currentTier(data.currentTierId)
    val highestTier = tiers.data.firstOrNull { it.isHighestTier } ?: tiers.data.maxByOrNull { it.minPoints }
    // Integer division truncates, e.g. 450 points against a highest-tier minimum of 1000 gives 45.
    // With no tier flagged highest, the tier with the largest minimum points is used as the divisor.
    return if (!currentTier.isHighestTier) data.currentPoints * 100 / (highestTier?.minPoints ?: 1) else 100
}

private fun LoyaltyTiers.getTiers(): List<LoyaltyTierSection.LoyaltyTierDetails> =
    data.map { tier ->
        LoyaltyTierSection.LoyaltyTierDetails(tier.id, tier.cashbackPercentage, tier.order)
    }
