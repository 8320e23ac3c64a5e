package app.homepage

import androidx.compose.runtime.Immutable
import loyalty.LoyaltyTierSection.LoyaltyTierDetails as LoyaltyTierItem
import app.refresh.RefreshPolicy
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import java.time.Instant

/**
 * Immutable UI state for loyalty section.
 *
 * Holds:
 * - Current profile / tiers
 * - Loading / fetching flags
 * - Cache metadata (validity, last fetch)
 * - Failure signal
 *
 * Extends [RefreshPolicy].
 */
@Immutable
data class LoyaltyUiState(
    val profile: LoyaltyProfile? = null,
    val tiers: LoyaltyTiers? = null,
    val tiersDetails: List<LoyaltyTierItem> = emptyList(),
    val percentCompleted: Int = 0,
    val canShowLoyalty: Boolean = true,

    // Loading/fetching
    val loading: Boolean = false,
    val isFetching: Boolean = false,

    // Cache control
    val cacheValidity: Int = 600,
    val lastFetch: Instant? = null,

    // Failure
    val failed: Boolean = false
) : RefreshPolicy() {

    /**
     * cacheValidity is read as seconds, so the default 600 gives a ten-minute TTL.
     */
    override val ttlSeconds: Int get() = cacheValidity
    override val lastUpdated: Instant? get() = lastFetch
    /**
     * The policy sees only isFetching; the separate loading flag does not affect isLoading.
     */
    override val isLoading: Boolean get() = isFetching
}
