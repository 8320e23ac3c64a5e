/*
 * Turns current and next-renewal plan details into the display state of a plan card: value and
 * unit texts, a remaining-bar percentage, a status mode, a badge and usage labels. It also builds
 * the card's context menu and a discount label for a package price. The public functions only pass
 * their arguments to private builders of the same shape. buildPlanCardState and
 * buildNextRenewCardState derive flags such as unlimited, pay-as-you-go, broadband and extra
 * allowance, then hand them to shared text builders that branch on the PlanType (DATA, VOICE_LOCAL
 * or VOICE_INTERNATIONAL) and fall back to an empty string or NORMAL for other types. Strings come
 * from the application instance's resources and rates from the BusinessConfigManager singleton, so
 * both must be ready before any of these functions runs.
 */
package app.home.domain

import app.badge.BadgeType
import app.plandetails.Discount
import app.plandetails.PlanItemDetails
import app.plans2.PlanCard
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.CurrentPlanDetails
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.OfferType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RenewalType
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.PlanValueFormatter
import com.dalnevan.uae.util.ProductRestrictionUtils
import com.dalnevan.uae.util.UsageFormatter
import common.Pair
import common.PairFactory

fun isChangePlanAllowed(product: Product): Boolean = isChangePlanAvailable(product)

/**
 * True only when all three hold: the current product is in the BROADBAND segment, the next product
 * has a commitmentDuration of exactly 1, and the current product has no CHANGE_PLAN restriction. A
 * null current or next product makes its ?. comparison false, so the result is false.
 */
fun isBroadbandChangeEligible(currentProduct: Product?, nextProduct: Product?): Boolean =
    isBroadbandUpgradeEligible(currentProduct, nextProduct)

/**
 * Public entry for the current-plan card; null details give a default PlanItemDetails.
 */
fun createPlanCardState(
    details: CurrentPlanDetails?,
    info: CurrentPlansInfo,
    simDetails: SIMExtendedDetails,
): PlanItemDetails = buildPlanCardState(details, info, simDetails)

/**
 * Returns null when neither a commitment discount nor a matching reward discount applies.
 */
fun createPriceDiscount(
    priceDetails: PackagePrice,
    product: Product?,
    rewardDetails: RewardDetails?,
): Discount? = buildDiscountLabels(priceDetails, product, rewardDetails)

fun createMenuItems(
    isPendingChange: Boolean,
    isChangePlanEnabled: Boolean,
    isPlanPaused: Boolean,
    isChangePlanAllowed: Boolean,
): List<ContextMenuItem> = buildMenuItems(isPendingChange, isChangePlanEnabled, isPlanPaused, isChangePlanAllowed)

/**
 * Public entry for the next-renewal card, built from nextRenewPlan rather than the current plan.
 */
fun createNextRenewCardState(
    currentPlanDetails: CurrentPlanDetails?,
    allCurrentPlansInfo: CurrentPlansInfo,
    simDetails: SIMExtendedDetails,
): PlanItemDetails = buildNextRenewCardState(currentPlanDetails, allCurrentPlansInfo, simDetails)

fun isTwentyGbBasedPlan(currentPlanDetails: CurrentPlanDetails?): Boolean = isTwentyGbPlan(currentPlanDetails)

/**
 * True unless ProductRestrictionUtils reports a CHANGE_PLAN restriction on the product.
 */
private fun isChangePlanAvailable(product: Product): Boolean {
    return !ProductRestrictionUtils.hasRestriction(product, ServiceRequestType.CHANGE_PLAN)
}

private fun isBroadbandUpgradeEligible(currentProduct: Product?, nextProduct: Product?): Boolean {
    return currentProduct?.productCategory == CustomerSegment.BROADBAND &&
            nextProduct?.commitmentDuration == 1 &&
            !ProductRestrictionUtils.hasRestriction(currentProduct, ServiceRequestType.CHANGE_PLAN)
}

private fun buildPlanCardState(
    currentPlanDetails: CurrentPlanDetails?,
    allCurrentPlansInfo: CurrentPlansInfo,
    simDetails: SIMExtendedDetails,
): PlanItemDetails {
    // Without details the card is the default PlanItemDetails from the constructor's defaults.
    if (currentPlanDetails == null) return PlanItemDetails()

    val planDetails = currentPlanDetails.currentPlan
    // A null current plan counts as not unlimited.
    val isUnlimited = planDetails?.isUnlimited == true
    val rewards = currentPlanDetails.aggregatedRewards
    val boosters = currentPlanDetails.aggregatedBoosters
    // A booster value of -1 marks unlimited boosters, while rewards carry their own flag; either
    // one makes the whole extra allowance unlimited, which forces the bar to 100 and switches the
    // value texts to unlimited labels.
    val isRewardBoosterUnlimited = boosters.value == -1f || rewards.isUnlimited
    // Sum of reward and booster totals, shown as the signed figure in the extra badge; when extras
    // are unlimited, the badge's unlimited branch comes before the branch that uses this sum.
    val usedRewardBoosterData = boosters.value + rewards.value
    val remRewardBoosterData = boosters.remaining + rewards.remaining
    // Extras count as present when rewards and boosters together still have a positive remainder
    // or are unlimited; for example booster remaining 0 and reward remaining 0.5 gives true.
    val positiveRewardBoosterData = remRewardBoosterData > 0f || isRewardBoosterUnlimited
    // noPlan is true when the current plan is null or empty, the next renewal reports the plan
    // inactive, or the plan is paused; every text builder then treats the card as pay-as-you-go.
    val noPlan = !(planDetails != null && !planDetails.isEmptyPlan &&
            !allCurrentPlansInfo.nextRenewalInfo.isPlanInactive() && !allCurrentPlansInfo.isPlanPaused)

    // A SIM with no product is treated as not broadband.
    val isBroadband = simDetails.getProduct()?.productCategory == CustomerSegment.BROADBAND
    // Remaining and total both include rewards and boosters, so the bar measures the whole
    // allowance. Example: plan 8 of 10 left, reward 2 of 2 left, no boosters gives remaining 10,
    // total 12 and a bar of (10 / 12 * 100).toInt() = 83.
    val planValueRemaining = currentPlanDetails.aggregatedPlan.remaining + remRewardBoosterData
    val totalPlanValue = currentPlanDetails.aggregatedPlan.value + rewards.value + boosters.value
    // Unlimited plans always show a full bar
    val barProgress = if (isRewardBoosterUnlimited || isUnlimited) 100
        else if (totalPlanValue > 0f) (planValueRemaining / totalPlanValue * 100).toInt()
        else 0
    // The low flag is barProgress <= 10, the same test that sets remainingBarVisibility below, so
    // the LOW status and the visible bar flag always agree.
    val cardMode = buildCardType(
        currentPlanDetails.serviceType, noPlan, positiveRewardBoosterData,
        barProgress <= 10, allCurrentPlansInfo.isLimitedSpeed, barProgress,
    )

    // aggregatedPlanId falls back to 0 without a current plan. planValue and planUnit describe
    // only the base plan, while planValueRemaining, payAsYouGo and subText use the remaining total
    // with extras; rolloverData and receivedData are always the zero label for the service type.
    return PlanItemDetails(
        aggregatedPlanId = currentPlanDetails.getCurrentPlan()?.id ?: 0,
        planValue = buildValueText(
            currentPlanDetails.aggregatedPlan.value, currentPlanDetails.serviceType,
            isUnlimited, isBroadband, noPlan,
        ),
        planUnit = buildRemainingText(
            currentPlanDetails.aggregatedPlan.value, currentPlanDetails.serviceType,
            isUnlimited, noPlan,
        ),
        planValueRemaining = buildPriceText(
            currentPlanDetails.serviceType, planValueRemaining,
            positiveRewardBoosterData, noPlan, isBroadband, isUnlimited || isRewardBoosterUnlimited,
        ),
        planUnitRemaining = buildUnitLabel(
            currentPlanDetails.serviceType, positiveRewardBoosterData, noPlan,
        ),
        planType = currentPlanDetails.serviceType,
        isUnlimitedPlan = isUnlimited, isUnlimitedExtra = isRewardBoosterUnlimited,
        isPAYG = noPlan, hasExtra = positiveRewardBoosterData,
        promotion = UsageFormatter.formatUsage(
            rewards, currentPlanDetails.serviceType, showRemaining = false,
            forceZero = false, zeroLabel = zeroUsageLabel(currentPlanDetails.serviceType),
        ),
        booster = UsageFormatter.formatUsage(
            boosters, currentPlanDetails.serviceType, showRemaining = false,
            forceZero = false, zeroLabel = zeroUsageLabel(currentPlanDetails.serviceType),
        ),
        rolloverData = zeroUsageLabel(currentPlanDetails.serviceType),
        receivedData = zeroUsageLabel(currentPlanDetails.serviceType),
        payAsYouGo = buildUnlimitedOrValue(
            currentPlanDetails.serviceType, planValueRemaining, isUnlimited || isRewardBoosterUnlimited,
            shortened = false,
        ),
        rate = BusinessConfigManager.getInstance().config.payAsYouGoLocalRate.getTotalPriceFractionPart(3),
        subText = buildSubtitle(currentPlanDetails, planValueRemaining, isUnlimited || isRewardBoosterUnlimited),
        remainingBarPercentage = barProgress,
        remainingBarVisibility = barProgress <= 10,
        isBooster = currentPlanDetails.shouldShowBooster(),
        outOfRegularBundleBadge = buildServiceBadge(
            currentPlanDetails.serviceType, isBroadband, isRewardBoosterUnlimited,
            positiveRewardBoosterData, noPlan, usedRewardBoosterData,
        ),
        planCellMode = cardMode,
    )
}

/**
 * Zero placeholder per service: the GB unit is joined without a space for DATA, minutes follow a
 * space for both voice types, and any other type gets an empty string.
 */
private fun zeroUsageLabel(serviceType: PlanType): String {
    val ctx = VirginApp.getInstance()
    return when (serviceType) {
        PlanType.DATA -> "0" + ctx.getString(R.string.label_data_unit_gb)
        PlanType.VOICE_LOCAL -> "0 ${ctx.getString(R.string.label_minutes)}"
        PlanType.VOICE_INTERNATIONAL -> "0 ${ctx.getString(R.string.label_minutes)}"
        else -> ""
    }
}

private fun buildDiscountLabels(
    packagePrice: PackagePrice,
    product: Product?,
    rewardDetails: RewardDetails?,
): Discount? {
    // Branches are tried in order, so a commitment discount above 0 wins over any reward discount.
    // Example: commitmentDiscountPercentage 15.0 gives "-15%", and since toInt truncates, 12.5
    // would give "-12%". A reward discount needs both hasDiscount() and a matching OfferType; a
    // null rewardDetails or another category yields null.
    return when {
        // Every branch shows the same old price, the VAT-exclusive formatted total original price
        // with an AED prefix.
        product != null && product.commitmentDiscountPercentage > 0 -> Discount(
            oldPrice = "AED ${packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted}",
            percentage = "-${product.commitmentDiscountPercentage.toInt()}%",
        )
        packagePrice.hasDiscount() && rewardDetails?.category == OfferType.AMOUNT_DISCOUNT -> Discount(
            oldPrice = "AED ${packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted}",
            percentage = "-AED ${packagePrice.promotionDiscountAmount.originalPriceWithoutVATFormatted}",
        )
        // rewardDetails.value is reached only after the category matched, which requires a
        // non-null rewardDetails; the value is multiplied by 100 before formatting, so 0.2 becomes
        // 20 ahead of the % sign.
        packagePrice.hasDiscount() && rewardDetails?.category == OfferType.PERCENT_DISCOUNT -> Discount(
            oldPrice = "AED ${packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted}",
            percentage = "-${FormatUtils.formatDecimal(rewardDetails.value.times(100))}%",
        )
        else -> null
    }
}

/**
 * Returns a badge type with its text, or null for no badge; within each service type the first
 * matching branch wins.
 */
private fun buildServiceBadge(
    serviceType: PlanType,
    isBroadband: Boolean,
    isRewardBoosterUnlimited: Boolean,
    isRewardBoosterValueGreaterThanZeroGB: Boolean,
    noPlan: Boolean,
    usedRewardBoosterData: Float,
): Pair<BadgeType, String>? {
    val ctx = VirginApp.getInstance()
    val config = BusinessConfigManager.getInstance().config
    return when (serviceType) {
        PlanType.DATA -> when {
            // A broadband data line that has a plan shows the limited-offer badge whenever the
            // config flag is on, ahead of any unlimited or extra-allowance badge.
            !noPlan && isBroadband && config.isBroadbandLimitedOfferEnabled -> PairFactory.create(
                BadgeType.EXTRA,
                ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanLimitedOffer),
            )
            isRewardBoosterUnlimited -> PairFactory.create(
                BadgeType.EXTRA,
                ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanBonusUnlimitedShort),
            )
            // Shows the summed reward and booster total as a signed figure from formatWithSign,
            // with isData and isLocal both true for data.
            isRewardBoosterValueGreaterThanZeroGB -> PairFactory.create(
                BadgeType.EXTRA, PlanValueFormatter.formatWithSign(usedRewardBoosterData, serviceType, isData = true, isLocal = true),
            )
            // Pay-as-you-go data without extras gets an ERROR badge, whereas both voice types use
            // INFO in the same case.
            noPlan -> PairFactory.create(BadgeType.ERROR, VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanPAYGBadgeData))
            else -> null
        }
        PlanType.VOICE_LOCAL -> when {
            isRewardBoosterUnlimited -> PairFactory.create(
                BadgeType.EXTRA,
                ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanBonusUnlimitedShort),
            )
            isRewardBoosterValueGreaterThanZeroGB -> PairFactory.create(
                BadgeType.EXTRA, PlanValueFormatter.formatWithSign(usedRewardBoosterData, serviceType, isData = false, isLocal = false),
            )
            noPlan -> {
                // The rate text is the "0" prefix joined to getTotalPriceFractionPart(3) of the
                // local pay-as-you-go rate, then placed between the currency label and a slash
                // plus the minutes label.
                val rate = "0${config.payAsYouGoLocalRate.getTotalPriceFractionPart(3)}"
                val text = "${ctx.getString(R.string.label_currency_uae)} $rate/${ctx.getString(R.string.label_minutes)}"
                PairFactory.create(BadgeType.INFO, text)
            }
            else -> null
        }
        PlanType.VOICE_INTERNATIONAL -> when {
            isRewardBoosterUnlimited -> PairFactory.create(
                BadgeType.EXTRA,
                ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanBonusUnlimitedShort),
            )
            isRewardBoosterValueGreaterThanZeroGB -> PairFactory.create(
                BadgeType.EXTRA, PlanValueFormatter.formatWithSign(usedRewardBoosterData, serviceType, isData = false, isLocal = false),
            )
            // International voice shows a fixed pay-as-you-go label instead of a computed rate.
            noPlan -> PairFactory.create(BadgeType.INFO, ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanPAYGBadgeIntl))
            else -> null
        }
        else -> null
    }
}

private fun buildMenuItems(
    isPendingChange: Boolean,
    isChangePlanEnabled: Boolean,
    isPlanPaused: Boolean,
    isChangePlanAllowed: Boolean,
): List<ContextMenuItem> = buildList {
    if (isChangePlanAllowed) {
        add(ContextMenuItem(icon = R.drawable.ic_uds_change_plan, titleRes = R.string.s9_HomeScreen_PlanCard_Menu_ChangePlan, itemId = PlanAction.CHANGE_PLAN.code))
    }
    add(ContextMenuItem(icon = R.drawable.ic_uds_plan_details, titleRes = R.string.s9_HomeScreen_PlanCard_Menu_PlanDetails, itemId = PlanAction.PLAN_DETAILS.code))
    add(ContextMenuItem(icon = R.drawable.ic_uds_get_roaming, titleRes = R.string.s9_HomeScreen_PlanCard_Menu_Roaming, itemId = PlanAction.GET_ROAMING.code))
    // Cancel is offered only when a change is pending and change plan is not enabled.
    if (isPendingChange && !isChangePlanEnabled) {
        add(ContextMenuItem(icon = R.drawable.ic_uds_cancel, titleRes = R.string.s9_HomeScreen_PlanCard_Menu_CancelChange, itemId = PlanAction.CANCEL_UPDATE.code))
    }
    // Pause is hidden once the plan is paused.
    if (!isPlanPaused) {
        add(ContextMenuItem(icon = R.drawable.ic_uds_pause, titleRes = R.string.s9_HomeScreen_PlanCard_Menu_Pause, itemId = PlanAction.PAUSE_PLAN.code))
    }
}

private fun buildNextRenewCardState(
    currentPlanDetails: CurrentPlanDetails?,
    allCurrentPlansInfo: CurrentPlansInfo,
    simDetails: SIMExtendedDetails,
): PlanItemDetails {
    if (currentPlanDetails == null) return PlanItemDetails()

    // Missing details or a missing next-renew plan both yield the default card state.
    val plan = currentPlanDetails.nextRenewPlan ?: return PlanItemDetails()
    // -1 marks an unlimited next-renew plan, the same marker used for booster values.
    val isUnlimited = plan.value == -1f
    // Rewards for the next renewal come from the totals for RenewalType.NEXT_RENEW and this plan
    // type, wrapped in PlanDetails so UsageFormatter and the badge can read them; this card shows
    // no boosters.
    val rewards = PlanDetails(
        allCurrentPlansInfo.getFreePlanRewardsTotalValue(RenewalType.NEXT_RENEW, plan.type),
        plan.type,
    )
    val isRewardBoosterUnlimited = rewards.value == -1f
    val hasReward = rewards.value > 0f
    val isBroadband = simDetails.getProduct()?.productCategory == CustomerSegment.BROADBAND
    val noPlan = plan.isEmptyPlan
    // Example: plan 10 with rewards 2 shows 12 as the remaining value; the bar stays fixed at 100
    // and the status at NORMAL below whatever these values are.
    val planValueRemaining = plan.value + rewards.value

    return PlanItemDetails(
        planValue = buildValueText(plan.value, plan.type, isUnlimited, isBroadband, noPlan),
        planUnit = buildRemainingText(plan.value, plan.type, isUnlimited, noPlan),
        planValueRemaining = buildPriceText(plan.type, planValueRemaining, hasReward, noPlan, isBroadband, isUnlimited || isRewardBoosterUnlimited),
        planUnitRemaining = buildUnitLabel(plan.type, hasReward, noPlan),
        planType = plan.type,
        isPAYG = noPlan, hasExtra = hasReward,
        promotion = UsageFormatter.formatUsage(
            rewards, plan.type, showRemaining = false, forceZero = false,
            zeroLabel = zeroUsageLabel(plan.type),
        ),
        booster = zeroUsageLabel(plan.type),
        rolloverData = zeroUsageLabel(plan.type),
        receivedData = zeroUsageLabel(plan.type),
        remainingBarPercentage = 100,
        outOfRegularBundleBadge = buildServiceBadge(plan.type, isBroadband, isRewardBoosterUnlimited, hasReward, noPlan, rewards.value),
        planCellMode = PlanCard.PlanStatus.NORMAL,
    )
}

private fun buildCardType(
    serviceType: PlanType,
    isNoPlan: Boolean,
    isRewardBoosterValueGreaterThanZeroGB: Boolean,
    isRemainingPercentLow: Boolean,
    isZeroSpeedActivated: Boolean,
    remainingBarPercent: Int,
): PlanCard.PlanStatus = when (serviceType) {
    // Without a plan, data status depends only on extras: LOW when extras exist and the bar is
    // low, NORMAL with extras, otherwise OFFLINE_PAYG. With a plan, limited speed wins, then a bar
    // of exactly 0 gives OFFLINE, then the low flag gives LOW; a bar of 7 gives LOW, while 0 gives
    // OFFLINE even though it is also low.
    PlanType.DATA -> when {
        isNoPlan -> when {
            isRemainingPercentLow && isRewardBoosterValueGreaterThanZeroGB -> PlanCard.PlanStatus.LOW
            isRewardBoosterValueGreaterThanZeroGB -> PlanCard.PlanStatus.NORMAL
            else -> PlanCard.PlanStatus.OFFLINE_PAYG
        }
        isZeroSpeedActivated -> PlanCard.PlanStatus.LIMITED
        remainingBarPercent == 0 -> PlanCard.PlanStatus.OFFLINE
        isRemainingPercentLow -> PlanCard.PlanStatus.LOW
        else -> PlanCard.PlanStatus.NORMAL
    }
    // Local voice never reaches an offline or pay-as-you-go status; without a plan and without
    // extras it stays NORMAL.
    PlanType.VOICE_LOCAL -> when {
        isNoPlan && isRewardBoosterValueGreaterThanZeroGB && isRemainingPercentLow -> PlanCard.PlanStatus.LOW
        !isNoPlan && isRemainingPercentLow -> PlanCard.PlanStatus.LOW
        else -> PlanCard.PlanStatus.NORMAL
    }
    // International voice checks extras first, so a line without a plan stays LOW or NORMAL while
    // extras exist and shows PAYG_RATES only without them.
    PlanType.VOICE_INTERNATIONAL -> when {
        isNoPlan && isRewardBoosterValueGreaterThanZeroGB && isRemainingPercentLow -> PlanCard.PlanStatus.LOW
        isNoPlan && isRewardBoosterValueGreaterThanZeroGB -> PlanCard.PlanStatus.NORMAL
        !isNoPlan && isRemainingPercentLow -> PlanCard.PlanStatus.LOW
        isNoPlan -> PlanCard.PlanStatus.PAYG_RATES
        else -> PlanCard.PlanStatus.NORMAL
    }
    else -> PlanCard.PlanStatus.NORMAL
}

/**
 * Unit label for the base plan value, empty for pay-as-you-go or unlimited plans.
 */
private fun buildRemainingText(value: Float, serviceType: PlanType, isUnlimitedPlan: Boolean, isPAYG: Boolean): String =
    if (!isPAYG && !isUnlimitedPlan) PlanValueFormatter.unitLabel(value, serviceType, isUnlimited = false, showZero = true) else ""

/**
 * Unit under the remaining value. Pay-as-you-go without extras gives an empty string for data, a
 * two-line rate text with a newline before the voice unit for local voice, and the see-rates label
 * for international voice.
 */
private fun buildUnitLabel(serviceType: PlanType, hasExtra: Boolean, isPAYG: Boolean): String {
    val ctx = VirginApp.getInstance()
    return when (serviceType) {
        PlanType.DATA -> when {
            isPAYG && !hasExtra -> ""
            else -> ctx.getString(R.string.label_data_unit_gb)
        }
        PlanType.VOICE_LOCAL -> when {
            isPAYG && !hasExtra -> String.format(
                "%s %s\n%s",
                ctx.getString(R.string.label_currency_uae),
                "0${BusinessConfigManager.getInstance().config.payAsYouGoLocalRate.getTotalPriceFractionPart(3)}",
                ctx.getString(R.string.label_voice_unit),
            )
            else -> ctx.getString(R.string.label_voice_unit)
        }
        PlanType.VOICE_INTERNATIONAL -> when {
            isPAYG && !hasExtra -> ctx.getString(R.string.plan_card_cell_see_rates)
            else -> ctx.getString(R.string.label_voice_unit)
        }
        else -> ""
    }
}

/**
 * Headline value of the base plan. Pay-as-you-go wins over unlimited, and only broadband data uses
 * the long unlimited label; other unlimited plans get the short one.
 */
private fun buildValueText(
    value: Float,
    serviceType: PlanType,
    isUnlimited: Boolean,
    isBroadband: Boolean,
    isPAYG: Boolean,
): String {
    val ctx = VirginApp.getInstance()
    return when (serviceType) {
        PlanType.DATA -> when {
            isPAYG -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueNA)
            isBroadband && isUnlimited -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimited)
            isUnlimited -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
            else -> PlanValueFormatter.formatValue(value, serviceType, isData = true)
        }
        PlanType.VOICE_LOCAL -> when {
            isPAYG -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            isUnlimited -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
            else -> PlanValueFormatter.formatValue(value, serviceType, isData = false)
        }
        PlanType.VOICE_INTERNATIONAL -> when {
            isPAYG -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            isUnlimited -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
            else -> PlanValueFormatter.formatValue(value, serviceType, isData = false)
        }
        else -> ""
    }
}

/**
 * Unlike buildValueText, the pay-as-you-go label gives way when extras exist, so a line without a
 * plan but with rewards still shows its remaining amount. Broadband unlimited data keeps the long
 * label, and every other case goes to buildUnlimitedOrValue with shortened = true.
 */
private fun buildPriceText(
    serviceType: PlanType,
    value: Float,
    hasExtra: Boolean,
    isPAYG: Boolean,
    isBroadband: Boolean,
    isUnlimitedPlan: Boolean,
): String {
    val ctx = VirginApp.getInstance()
    return when (serviceType) {
        PlanType.DATA -> when {
            isPAYG && !hasExtra -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueNA)
            isBroadband && isUnlimitedPlan -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimited)
            else -> buildUnlimitedOrValue(serviceType, value, isUnlimitedPlan, shortened = true)
        }
        PlanType.VOICE_LOCAL -> when {
            isPAYG && !hasExtra -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            else -> buildUnlimitedOrValue(serviceType, value, isUnlimitedPlan, shortened = true)
        }
        PlanType.VOICE_INTERNATIONAL -> when {
            isPAYG && !hasExtra -> ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            else -> buildUnlimitedOrValue(serviceType, value, isUnlimitedPlan, shortened = true)
        }
        else -> ""
    }
}

/**
 * The long unlimited label appears only when shortened is false, as for payAsYouGo in
 * buildPlanCardState; otherwise the value is formatted, and treated as data only for
 * PlanType.DATA.
 */
private fun buildUnlimitedOrValue(
    serviceType: PlanType,
    value: Float,
    isUnlimitedPlan: Boolean,
    shortened: Boolean,
): String {
    val ctx = VirginApp.getInstance()
    return when {
        isUnlimitedPlan -> if (shortened)
            ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
        else
            ctx.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimited)
        else -> PlanValueFormatter.formatValue(value, serviceType, isData = serviceType == PlanType.DATA)
    }
}

/**
 * Empty when the plan or its extras are unlimited, otherwise the unit label for the remaining
 * total.
 */
private fun buildSubtitle(details: CurrentPlanDetails, value: Float, hideSubtitle: Boolean): String =
    if (hideSubtitle) "" else PlanValueFormatter.unitLabel(value, details.serviceType, isUnlimited = false, showZero = true)

private fun isTwentyGbPlan(currentPlanDetails: CurrentPlanDetails?): Boolean {
    // False for null details or for details that isBasedPlan() rejects.
    if (currentPlanDetails == null) return false
    if (!currentPlanDetails.isBasedPlan()) return false
    // Only an exact match passes: a value of 21474836480 divides to exactly 20.0, while a null
    // plan or any other value gives false.
    val plan = currentPlanDetails.currentPlan
    // plan value divided down by 1024 three times and compared against 20
    return plan != null && plan.value / 1024.0 / 1024.0 / 1024.0 == 20.0
}
