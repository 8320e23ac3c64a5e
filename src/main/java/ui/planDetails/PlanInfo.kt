package ui.planDetails

import androidx.compose.runtime.Immutable
import common.LabelValuePair
import com.dalnevan.uae.model.enums.PlanType
import app.badge.BadgeType as AlertLevel
import cards.PlanSelectorCard

/** What one plan card (data, local or international) shows: the labels already formatted, the progress and the card style. */
@Immutable
data class PlanInfo(
    val planId: Int = 0,
    val displayedValue: String = "",
    val displayedValueInDays: String = "",
    val displayedValueUsage: String = "",
    val usageValueUnlimited: String = "",
    val serviceType: PlanType = PlanType.UNKNOWN,
    val isUnlimited: Boolean = false,
    val remainingUnlimited: Boolean = false,
    val isPayGPlan: Boolean = false,
    val bundleActive: Boolean = false,
    val bundleValue: String = "",
    val rewardsValue: String = "",
    val bundleValueUsage: String = "",
    val rewardsValueUsage: String = "",
    val displayedPriceSign: String = "",
    val displayedRemainingValue: String = "",
    val displayedRemainingPriceSuffix: String = "",
    /** Percentage remaining, 0 to 100. */
    val progress: Int = 0,
    val isLowUsage: Boolean = false,
    val showBooster: Boolean = false,
    val badgeLabel: LabelValuePair<AlertLevel, String>? = null,
    val status: PlanSelectorCard.CardStyle = PlanSelectorCard.CardStyle.NORMAL,
)
