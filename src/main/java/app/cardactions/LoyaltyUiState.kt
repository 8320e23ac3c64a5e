/*
 * Immutable loyalty screen state, changed by copy(); the fetching and cache fields override the
 * BaseUiState contract.
 */
package app.cardactions

import androidx.compose.runtime.Immutable
import app.ui.BaseUiState
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import java.time.Instant
import loyalty.LoyaltyTierSection.LoyaltyTierDetails

/**
 * Compose may skip recomposition for equal instances, which relies on every property staying
 * unchanged after construction.
 */
@Immutable
data class LoyaltyUiState(
    val profile: LoyaltyProfile? = null,
    val tiers : LoyaltyTiers? =null,
    val tiersDetails: List<LoyaltyTierDetails> = emptyList(),
    val percentCompleted: Int = 0,
    val canShowLoyalty: Boolean = true,
    val loading: Boolean = false,
    override val isFetching: Boolean = false,
    override val cacheValidity: Int = 600,
    override val lastFetch: Instant? = null,
    val failed: Boolean = false,
) : BaseUiState()
