/*
 * Immutable display state for a wallet card. It carries a title, a numeric balance with a matching
 * display string, currency, expiry and empty flags, an optional badge, warning and balance
 * details, and fetch status.
 */
package app.cardactions

import androidx.compose.runtime.Immutable
import app.badge.BadgeType
import com.dalnevan.uae.model.Balance
import java.time.Instant
import app.ui.BaseUiState

/**
 * Default cacheValidity is 10 * 60 = 600, a sixth of the 3600 used by the broadband and services
 * states.
 */
@Immutable
data class WalletUiState(
    val title: String = "",
    val balance: Double = 0.0,
    val balanceString: String = "0",
    val currency: String = "",
    val isCashExpires: Boolean = false,
    val isWalletEmpty: Boolean = false,
    val infoBadgeType: BadgeType? = null,
    val warning: String? = null,
    val balanceDetails: Balance? = null,
    val loading: Boolean = false,
    override val isFetching: Boolean = false,
    override val cacheValidity: Int = 10 * 60,
    override val lastFetch: Instant? = null,
    val failed: Boolean = false,
) : BaseUiState()
