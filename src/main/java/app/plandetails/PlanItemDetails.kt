/*
 * Holds one plan's values ready for display on a plan card: amounts and units as preformatted
 * strings, usage flags, a remaining-bar percentage, an optional badge and a card status.
 */
package app.plandetails

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.model.enums.PlanType
import app.badge.BadgeType
import app.plans2.PlanCard

/**
 * Every field has a default, so PlanItemDetails() alone yields a placeholder with "N/A" values,
 * PlanType.UNKNOWN and NORMAL status.
 */
@Immutable
data class PlanItemDetails(
    val planId: Int = 0,
    val planValue: String = "N/A",
    val planUnit: String = "",
    val planValueRemaining: String = "N/A",
    val planUnitRemaining: String = "N/A",
    val planType: PlanType = PlanType.UNKNOWN,
    val isUnlimitedPlan: Boolean = false,
    val isUnlimitedExtra: Boolean = false,
    val isPAYG: Boolean = false,
    val hasExtra: Boolean = false,
    val promotion: String = "",
    val booster: String = "",
    val rolloverData: String = "",
    val receivedData: String = "",
    val rate: String = "",
    val totalRemaining: String = "",
    val totalRemainingUnit: String = "",
    val remainingBarPercentage: Int = 0,
    val isLowRemaining: Boolean = false,
    val canShowBoost: Boolean = false,
    val info: Pair<BadgeType, String>? = null,
    val planCellMode: PlanCard.PlanStatus = PlanCard.PlanStatus.NORMAL,
)
