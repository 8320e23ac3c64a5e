/*
 * Builds the display models for a home-screen plan card. It produces PlanInfo values for the
 * current plan and the next-renewal plan of one service type, discount labels for a package price,
 * context menu entries, and change-plan eligibility checks. Each public function forwards its
 * arguments unchanged to a private builder. The two card builders work out flags (pay-as-you-go,
 * unlimited, bundle, tourist, broadband) and pass them to shared label helpers that branch on
 * PlanType, so both cards follow the same text rules. The object holds no state; the change-plan
 * check also reads the current value of PlanDetailsStore's UI state flow, so its answer depends on
 * that shared state at call time.
 */
package app.home.domain

import common.LabelValuePair
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.CurrentPlanDetails
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.DiscountType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RenewalType
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.formatPlanValueOrUnlimited
import com.dalnevan.uae.util.PlanTextFormatter
import com.dalnevan.uae.util.containsRestriction
import app.badge.BadgeType as AlertLevel
import cards.PlanSelectorCard
import app.plandetails.Discount
import ui.planDetails.PlanInfo
import app.uistate.PlanDetailsStore

/**
 * Every builder reads VirginApp.getInstance() and AppConfig.getInstance(), so the app and its config must
 * be initialised before these are called.
 */
object PlanCardFactory {

    /**
     * The public functions here do no work of their own; each passes its arguments straight to the
     * private function with the matching role.
     */
    fun canChangePlan(details: SIMDetails, info: CurrentPlansInfo, product: Product?) =
        canChangePlanCheck(details, info, product)

    fun isBroadbandSwitch(product: Product?, nextRenewalProduct: Product?) =
        isBroadbandSwitchable(product, nextRenewalProduct)

    /**
     * A null details argument gives a default-constructed PlanInfo rather than null, so callers
     * always get a card model.
     */
    fun buildPlanCard(
        details: CurrentPlanDetails?,
        info: CurrentPlansInfo,
        extendedInfo: SIMExtendedDetails
    ) = buildPlanCardDetails(details, info, extendedInfo)

    /**
     * The result is null when neither a commitment discount nor a matching reward discount
     * applies.
     */
    fun buildPriceLabels(price: PackagePrice, product: Product?, rewards: RewardDetails?) =
        buildDiscountLabels(price, product, rewards)

    /**
     * The order of the resulting menu is fixed inside createMenuItems and does not follow the
     * order of these flags.
     */
    fun buildMenuItems(
        isCancelChangeBlocked: Boolean,
        isCancelChangeHidden: Boolean,
        isPausePlanBlocked: Boolean,
        showChangePlan: Boolean,
        showRoaming: Boolean,
        showPausePlan: Boolean
    ) = createMenuItems(
        isCancelChangeBlocked,
        isCancelChangeHidden,
        isPausePlanBlocked,
        showChangePlan,
        showRoaming,
        showPausePlan
    )

    /**
     * This gives an empty PlanInfo both when details is null and when it has no next renew plan.
     */
    fun buildNextRenewCard(
        details: CurrentPlanDetails?,
        info: CurrentPlansInfo,
        extendedInfo: SIMExtendedDetails
    ) = buildNextRenewCardDetails(details, info, extendedInfo)

    /**
     * This is false for null details, for a plan that is not based, and when the current plan or
     * its value is null.
     */
    fun isBasedPlanTwentyGb(details: CurrentPlanDetails?) = checkBasedTwentyGb(details)

    /**
     * The result is true only when all six conditions pass; any single one of them blocks the
     * change.
     */
    private fun canChangePlanCheck(
        details: SIMDetails,
        info: CurrentPlansInfo,
        product: Product?
    ): Boolean {
        // A scheduled action code of 2 blocks the change; a null scheduled action counts as no
        // stop.
        val hasScheduledStop = details.getScheduledAction()?.scheduledAction == 2
        val hasActivationScheduled = details.isActivationScheduled()
        val isPlanPaused = info.isPlanPaused
        val hasChangePlanRestriction =
            containsRestriction(product, ServiceRequestType.CHANGE_PLAN)
        // A null product never counts as committed broadband, and the commitment duration must
        // equal 1 exactly.
        val isCommittedBroadband = product != null && product.commitmentDuration == 1 &&
            product.productCategory == CustomerSegment.BROADBAND
        // This is read from the store's current UI state, not from info, so it reflects whatever
        // the store last published; any nonzero remaining month count blocks the change, including
        // a negative one.
        val hasNoPendingRenewals = PlanDetailsStore.uiStateFlow.value.nextRenewalInfo.renewalRemainingMonths == 0

        return !hasScheduledStop &&
            !hasChangePlanRestriction &&
            !isPlanPaused &&
            !hasActivationScheduled &&
            !isCommittedBroadband &&
            hasNoPendingRenewals
    }

    /**
     * A null product fails the first test because null never equals BROADBAND. The next renewal
     * product must be present with a commitment duration of exactly 1, and only the current
     * product's restrictions are checked.
     */
    private fun isBroadbandSwitchable(product: Product?, nextRenewalProduct: Product?): Boolean =
        product?.productCategory == CustomerSegment.BROADBAND &&
            (nextRenewalProduct != null && nextRenewalProduct.commitmentDuration == 1) &&
            !containsRestriction(product, ServiceRequestType.CHANGE_PLAN)

    /**
     * Merges the base plan, rewards and boosters of one service into a single card: flags are
     * worked out first, then handed to the shared label and status helpers.
     */
    private fun buildPlanCardDetails(
        details: CurrentPlanDetails?,
        info: CurrentPlansInfo,
        extendedInfo: SIMExtendedDetails
    ): PlanInfo {
        // Returning early here means every later access to details can skip null checks.
        if (details == null) return PlanInfo()

        val planEntity = details.currentPlan
        // A missing current plan counts as limited.
        val isPlanUnlimited = details.currentPlan?.isUnlimited ?: false
        val rewards = details.aggregatedRewards
        val boosters = details.aggregatedBoosters
        // A value of -1 marks an unlimited allowance
        val isBoosterUnlimited = boosters.value == -1f || details.aggregatedRewards.isUnlimited

        // This sum is used only as the amount shown in the badge when a bundle is active.
        val totalValue = boosters.value + rewards.value
        val totalRemaining = boosters.remaining + rewards.remaining
        // Extras count as a bundle only when their remaining amount is above zero or when they are
        // unlimited; zero remaining on limited extras means no bundle.
        val hasBundle = totalRemaining > 0 || isBoosterUnlimited
        // Any one of these makes the card pay-as-you-go: no current plan, an empty plan, no next
        // renewal info, or a paused plan.
        val isPaygPlan =
            planEntity == null || planEntity.isEmptyPlan ||
                info.nextRenewalInfo == null || info.isPlanPaused
        val product = extendedInfo.product

        val isBroadband = product?.productCategory == CustomerSegment.BROADBAND
        // This holds the sum of the remaining amounts of the base plan and the extras. It drives
        // the progress figure, the usage label and the remaining-value label.
        val totalUsed = details.aggregatedPlan.remaining + totalRemaining
        val planTotal = details.aggregatedPlan.value + rewards.value + boosters.value
        // Example: plan remaining 5 and value 20, rewards remaining 3 and value 5, boosters
        // remaining 2 and value 5 give 10 / 30 * 100 = 33.3, truncated by toInt to 33. Any
        // unlimited flag forces 100, and a total of 0 avoids division by returning 0.
        val rawProgress = if (isBoosterUnlimited || isPlanUnlimited) 100 else {
            if (planTotal > 0f) ((totalUsed / planTotal) * 100f).toInt() else 0
        }
        // The bound is inclusive, so a progress of exactly 10 counts as low, and so does the 0
        // that a zero plan total produces.
        val isLowUsage = rawProgress <= 10
        // The tourist daily wording applies only to limited data plans in the tourist category.
        val isTourist = (extendedInfo.product?.productCategory == CustomerSegment.TOURISTS) &&
            !isPlanUnlimited && details.serviceType == PlanType.DATA

        // The plan id falls back to 0 when there is no current plan. bundleValue is formatted from
        // rewards and rewardsValue from boosters; each falls back to the zero label of the service
        // type.
        return PlanInfo(
            planId = details.currentPlan?.id ?: 0,
            displayedValue = buildPlanValueLabel(
                details.aggregatedPlan.value,
                details.serviceType,
                isPlanUnlimited,
                isBroadband,
                isPaygPlan
            ),
            displayedValueInDays = buildDailyValue(
                details.aggregatedPlan.value,
                details.serviceType,
                isPlanUnlimited,
                isPaygPlan,
                isTourist
            ),
            displayedValueUsage = buildPlanUsageLabel(
                details.serviceType,
                totalUsed,
                hasBundle,
                isPaygPlan,
                isBroadband,
                isPlanUnlimited || isBoosterUnlimited
            ),
            usageValueUnlimited = buildUnitLabel(
                details.serviceType,
                hasBundle,
                isPaygPlan,
                isTourist
            ),
            serviceType = details.serviceType,
            isUnlimited = isPlanUnlimited,
            remainingUnlimited = isBoosterUnlimited,
            isPayGPlan = isPaygPlan,
            bundleActive = hasBundle,
            bundleValue = formatPlanValueOrUnlimited(
                rewards,
                details.serviceType,
                false,
                false,
                zeroUsageLabel(details.serviceType)
            ),
            rewardsValue = formatPlanValueOrUnlimited(
                boosters,
                details.serviceType,
                false,
                false,
                zeroUsageLabel(details.serviceType)
            ),
            bundleValueUsage = zeroUsageLabel(details.serviceType),
            rewardsValueUsage = zeroUsageLabel(details.serviceType),
            displayedPriceSign = AppConfig.getInstance().config.payAsYouGoLocalRate
                .getTotalPriceFractionPart(3),
            displayedRemainingValue = buildUsageValue(
                details.serviceType,
                totalUsed,
                isPlanUnlimited || isBoosterUnlimited,
                false
            ),
            displayedRemainingPriceSuffix = details.buildPriceSuffix(
                totalUsed,
                isPlanUnlimited || isBoosterUnlimited
            ),
            progress = rawProgress,
            isLowUsage = isLowUsage,
            showBooster = details.shouldShowBooster(),
            badgeLabel = buildServiceBadge(
                details.serviceType,
                isBroadband,
                isBoosterUnlimited,
                hasBundle,
                isPaygPlan,
                totalValue
            ),
            status = resolveCardStatus(
                details.serviceType,
                isPaygPlan,
                hasBundle,
                isLowUsage,
                info.isLimitedSpeed,
                rawProgress
            )
        )
    }

    /**
     * Data gets its unit with no space after the zero, while both minute types get a space. Any
     * other service type gives an empty string.
     */
    private fun zeroUsageLabel(serviceType: PlanType): String =
        when (serviceType) {
            PlanType.DATA -> "0" + VirginApp.getInstance().getString(R.string.label_data_unit_gb)
            PlanType.VOICE_LOCAL -> "0 " + VirginApp.getInstance().getString(R.string.label_minutes)
            PlanType.VOICE_INTERNATIONAL -> "0 " + VirginApp.getInstance().getString(R.string.label_minutes)
            else -> ""
        }

    /**
     * The branches are tried in order: commitment discount, then a reward of amount type, then a
     * reward of percent type. In all three, the first Discount field is the total original price
     * without VAT.
     */
    private fun buildDiscountLabels(
        price: PackagePrice,
        product: Product?,
        rewards: RewardDetails?
    ): Discount? {
        // A null product, or a commitment percentage of zero or below, falls through to the
        // reward-based branches even when the product exists.
        return if (product != null && product.commitmentDiscountPercentage > 0) {
            val requiredFormatted = String.format(
                "AED %s",
                price.getTotalOriginalPrice().getOriginalPriceWithoutVATFormatted()
            )
            // toInt truncates the percentage, so a value of 12.7 is shown as "-12%".
            val discountFormatted = String.format(
                "-%s%%",
                product.commitmentDiscountPercentage.toInt()
            )
            Discount(requiredFormatted, discountFormatted)
        } else if (price.hasDiscount() && rewards != null && rewards.category == DiscountType.AMOUNT_DISCOUNT) {
            val discountFormatted = String.format(
                "-AED %s",
                price.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted()
            )
            val requiredFormatted = String.format(
                "AED %s",
                price.getTotalOriginalPrice().getOriginalPriceWithoutVATFormatted()
            )
            Discount(requiredFormatted, discountFormatted)
        } else if (price.hasDiscount() && rewards != null && rewards.category == DiscountType.PERCENT_DISCOUNT) {
            // The reward value is multiplied by 100 before formatting, so 0.15 becomes 15.0 and is
            // then wrapped as a negative percentage.
            val discountFormatted = String.format(
                "-%s%%",
                FormatUtils.formatDecimal(rewards.value * 100.0)
            )
            val requiredFormatted = String.format(
                "AED %s",
                price.getTotalOriginalPrice().getOriginalPriceWithoutVATFormatted()
            )
            Discount(requiredFormatted, discountFormatted)
        } else {
            // This is also reached when the price has a discount but the reward is null or of
            // another category.
            null
        }
    }

    /**
     * Returns a badge level and text for the service tab, or null. Within each service type, the
     * first matching branch wins, so the order of the branches sets their precedence.
     */
    private fun buildServiceBadge(
        serviceType: PlanType,
        isBroadband: Boolean,
        isBoosterUnlimited: Boolean,
        hasBundle: Boolean,
        isPaygPlan: Boolean,
        planValue: Float
    ): LabelValuePair<AlertLevel, String>? {
        val context = VirginApp.getInstance()
        val businessConfig = AppConfig.getInstance().config
        return when (serviceType) {
            PlanType.DATA -> when {
                // When the config flag is on, the limited-offer badge on non-PAYG broadband data
                // takes precedence over the unlimited and bundle badges.
                !isPaygPlan && isBroadband && businessConfig.isBroadbandLimitedOfferEnabled ->
                    LabelValuePair(
                        AlertLevel.EXTRA,
                        context.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanLimitedOffer)
                    )
                // This flag comes from the caller: booster or reward unlimited on the current
                // card, reward value -1 on the next-renew card.
                isBoosterUnlimited ->
                    LabelValuePair(
                        AlertLevel.EXTRA,
                        context.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanBonusUnlimitedShort)
                    )
                // The amount shown is planValue: the extras total on the current card and the
                // reward value on the next-renew card.
                hasBundle ->
                    LabelValuePair(
                        AlertLevel.EXTRA,
                        PlanTextFormatter.formatPlanValue(planValue, serviceType, true, true)
                    )
                // PAYG data with no bundle is the only case that gets the ERROR level; the voice
                // PAYG badges use INFO.
                isPaygPlan ->
                    LabelValuePair(
                        AlertLevel.ERROR,
                        VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanPAYGBadgeData)
                    )
                else -> null
            }
            PlanType.VOICE_LOCAL -> when {
                isBoosterUnlimited ->
                    LabelValuePair(
                        AlertLevel.EXTRA,
                        context.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanBonusUnlimitedShort)
                    )
                hasBundle ->
                    LabelValuePair(
                        AlertLevel.EXTRA,
                        PlanTextFormatter.formatPlanValue(planValue, serviceType, false, false)
                    )
                // The label is built in the format "%s %s/%s" from the currency label, the
                // configured local pay-as-you-go rate part prefixed with "0", and the minutes
                // label.
                isPaygPlan -> {
                    val label = String.format(
                        "%s %s/%s",
                        context.getString(R.string.label_currency_uae),
                        "0" + businessConfig.payAsYouGoLocalRate
                            .getTotalPriceFractionPart(3),
                        context.getString(R.string.label_minutes)
                    )
                    LabelValuePair(AlertLevel.INFO, label)
                }
                else -> null
            }
            PlanType.VOICE_INTERNATIONAL -> when {
                isBoosterUnlimited ->
                    LabelValuePair(
                        AlertLevel.EXTRA,
                        context.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanBonusUnlimitedShort)
                    )
                hasBundle ->
                    LabelValuePair(
                        AlertLevel.EXTRA,
                        PlanTextFormatter.formatPlanValue(planValue, serviceType, true, false)
                    )
                // PAYG is reached only when there is no unlimited extra and no bundle, because
                // those branches come first.
                isPaygPlan ->
                    LabelValuePair(
                        AlertLevel.INFO,
                        context.getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanPAYGBadgeIntl)
                    )
                else -> null
            }
            else -> null
        }
    }

    /**
     * Items are added in a fixed order: change plan, plan details, roaming, cancel change, pause.
     * Plan details is always present, so the list holds between one and five items.
     */
    private fun createMenuItems(
        isCancelChangeBlocked: Boolean,
        isCancelChangeHidden: Boolean,
        isPausePlanBlocked: Boolean,
        showChangePlan: Boolean,
        showRoaming: Boolean,
        showPausePlan: Boolean
    ): List<ContextMenu.ContextMenuItem> {
        return buildList {
            // When every show flag is false and every block flag is true, this branch and the
            // later optional ones add nothing, leaving only plan details.
            if (showChangePlan) {
                add(
                    ContextMenu.ContextMenuItem(
                        icon = R.drawable.ic_uds_change_plan,
                        titleRes = R.string.s9_HomeScreen_PlanCard_Menu_ChangePlan,
                        id = PlanAction.CHANGE_PLAN.id
                    )
                )
            }
            add(
                ContextMenu.ContextMenuItem(
                    icon = R.drawable.ic_uds_plan_details,
                    titleRes = R.string.s9_HomeScreen_PlanCard_Menu_PlanDetails,
                    id = PlanAction.PLAN_DETAILS.id
                )
            )
            if (showRoaming) {
                add(
                    ContextMenu.ContextMenuItem(
                        icon = R.drawable.ic_uds_get_roaming,
                        titleRes = R.string.s9_HomeScreen_PlanCard_Menu_Roaming,
                        id = PlanAction.GET_ROAMING.id
                    )
                )
            }
            // Cancel change appears only when it is neither blocked nor hidden.
            if (!isCancelChangeBlocked && !isCancelChangeHidden) {
                add(
                    ContextMenu.ContextMenuItem(
                        icon = R.drawable.ic_uds_cancel,
                        titleRes = R.string.s9_HomeScreen_PlanCard_Menu_CancelChange,
                        id = PlanAction.CANCEL_UPDATE.id
                    )
                )
            }
            // Pause needs both the show flag and the absence of a block.
            if (!isPausePlanBlocked && showPausePlan) {
                add(
                    ContextMenu.ContextMenuItem(
                        icon = R.drawable.ic_uds_pause,
                        titleRes = R.string.s9_HomeScreen_PlanCard_Menu_Pause,
                        id = PlanAction.PAUSE_PLAN.id
                    )
                )
            }
        }
    }

    /**
     * Builds the card for the plan that takes effect at the next renewal. It leaves the plan id,
     * the remaining-value fields and the low-usage flag at their PlanInfo defaults, and fixes
     * progress at 100 with NORMAL status.
     */
    private fun buildNextRenewCardDetails(
        details: CurrentPlanDetails?,
        info: CurrentPlansInfo,
        extendedInfo: SIMExtendedDetails
    ): PlanInfo {
        // The elvis return covers both a null details argument and a null next renew plan.
        val servicePlan = details?.nextRenewPlan ?: return PlanInfo()

        // A value of -1 marks an unlimited allowance
        val isPlanUnlimited = servicePlan.value == -1f
        // Next-renewal extras come only from the free-plan reward total that info reports for this
        // service type; boosters play no part here.
        val rewardDetails = PlanDetails(
            info.getFreePlanRewardsTotalValue(
                RenewalType.NEXT_RENEW,
                servicePlan.type
            ),
            servicePlan.type
        )
        val isServiceUnlimited = rewardDetails.value == -1f
        // A bundle exists when the reward total is positive or equals the unlimited marker.
        val hasBundle = rewardDetails.value > 0f || isServiceUnlimited
        val productN = extendedInfo.product
        val isBroadbandN = productN?.productCategory == CustomerSegment.BROADBAND
        val isTouristN = (extendedInfo.product?.productCategory == CustomerSegment.TOURISTS) &&
            !isPlanUnlimited && servicePlan.type == PlanType.DATA
        // Unlike the current card, only an empty plan counts as PAYG here; a missing renewal or a
        // paused plan does not.
        val isPaygPlanN = servicePlan.isEmptyPlan

        // When either value is -1, the unlimited flag sends the usage label to unlimited or PAYG
        // text, so the sum of the two values is never shown. The rewards value falls back to the
        // zero label because no booster figure exists for the next renewal.
        return PlanInfo(
            displayedValue = buildPlanValueLabel(
                servicePlan.value,
                servicePlan.type,
                isPlanUnlimited,
                isBroadbandN,
                isPaygPlanN
            ),
            displayedValueInDays = buildDailyValue(
                servicePlan.value,
                servicePlan.type,
                isPlanUnlimited,
                isPaygPlanN,
                isTouristN
            ),
            displayedValueUsage = buildPlanUsageLabel(
                servicePlan.type,
                rewardDetails.value + servicePlan.value,
                hasBundle,
                isPaygPlanN,
                isBroadbandN,
                isPlanUnlimited || isServiceUnlimited
            ),
            usageValueUnlimited = buildUnitLabel(
                servicePlan.type,
                hasBundle,
                isPaygPlanN,
                isTouristN
            ),
            serviceType = servicePlan.type,
            bundleActive = hasBundle,
            isPayGPlan = isPaygPlanN,
            bundleValue = formatPlanValueOrUnlimited(
                rewardDetails,
                servicePlan.type,
                false,
                false,
                zeroUsageLabel(servicePlan.type)
            ),
            rewardsValue = zeroUsageLabel(servicePlan.type),
            bundleValueUsage = zeroUsageLabel(servicePlan.type),
            rewardsValueUsage = zeroUsageLabel(servicePlan.type),
            progress = 100,
            badgeLabel = buildServiceBadge(
                servicePlan.type,
                isBroadbandN,
                isServiceUnlimited,
                hasBundle,
                isPaygPlanN,
                rewardDetails.value
            ),
            status = PlanSelectorCard.CardStyle.NORMAL
        )
    }

    /**
     * Picks the card style for one service; branches are checked top to bottom and the first match
     * wins.
     */
    private fun resolveCardStatus(
        serviceType: PlanType,
        isPaygPlan: Boolean,
        hasBundle: Boolean,
        isLowUsage: Boolean,
        isLimitedSpeed: Boolean,
        progress: Int
    ): PlanSelectorCard.CardStyle = when (serviceType) {
        PlanType.DATA -> when {
            // A speed limit on non-PAYG data overrides every other data style.
            !isPaygPlan && isLimitedSpeed -> PlanSelectorCard.CardStyle.LIMITED
            // Zero progress is checked before low usage, so non-PAYG data at 0 shows OFFLINE
            // rather than LOW, even though isLowUsage is also true then.
            !isPaygPlan && progress == 0 -> PlanSelectorCard.CardStyle.OFFLINE
            isPaygPlan && hasBundle && isLowUsage -> PlanSelectorCard.CardStyle.LOW
            !isPaygPlan && isLowUsage -> PlanSelectorCard.CardStyle.LOW
            isPaygPlan && hasBundle -> PlanSelectorCard.CardStyle.NORMAL
            // The PAYG data branches cover every combination of the bundle flag. Non-PAYG data
            // with progress above 10 and no speed limit falls to NORMAL.
            isPaygPlan && !hasBundle -> PlanSelectorCard.CardStyle.OFFLINE_PAYG
            else -> PlanSelectorCard.CardStyle.NORMAL
        }
        PlanType.VOICE_LOCAL -> when {
            // Local voice goes LOW only for a subscribed plan or for PAYG with a bundle; every
            // other case is NORMAL.
            isLowUsage && (!isPaygPlan || hasBundle) -> PlanSelectorCard.CardStyle.LOW
            isPaygPlan && hasBundle -> PlanSelectorCard.CardStyle.NORMAL
            else -> PlanSelectorCard.CardStyle.NORMAL
        }
        PlanType.VOICE_INTERNATIONAL -> when {
            isPaygPlan && hasBundle && isLowUsage -> PlanSelectorCard.CardStyle.LOW
            isPaygPlan && hasBundle -> PlanSelectorCard.CardStyle.NORMAL
            !isPaygPlan && isLowUsage -> PlanSelectorCard.CardStyle.LOW
            // International PAYG without a bundle shows the rates style; with a bundle it is
            // NORMAL or LOW depending on usage.
            isPaygPlan -> PlanSelectorCard.CardStyle.PAYG_RATES
            else -> PlanSelectorCard.CardStyle.NORMAL
        }
        else -> PlanSelectorCard.CardStyle.NORMAL
    }

    /**
     * This is empty for PAYG or unlimited plans; for tourists, the daily suffix is joined straight
     * onto the unit label with no space.
     */
    private fun buildDailyValue(
        value: Float,
        serviceType: PlanType,
        isUnlimited: Boolean,
        isPaygPlan: Boolean,
        isTourist: Boolean
    ): String = when {
        isPaygPlan || isUnlimited -> ""
        isTourist -> String.format(
            "%s%s",
            PlanTextFormatter.getUnitLabel(value, serviceType, false, true),
            VirginApp.getInstance().getString(R.string.Generic_Daily_Suffix_Label)
        )
        else -> PlanTextFormatter.getUnitLabel(value, serviceType, false, true)
    }

    /**
     * For local voice PAYG without a bundle, the text has two lines: the currency label and the
     * "0"-prefixed local rate, then a newline and the voice unit.
     */
    private fun buildUnitLabel(
        serviceType: PlanType,
        hasBundle: Boolean,
        isPaygPlan: Boolean,
        isTourist: Boolean
    ): String = when (serviceType) {
        PlanType.VOICE_LOCAL ->
            if (isPaygPlan && !hasBundle) {
                String.format(
                    "%s %s\n%s",
                    VirginApp.getInstance().getString(R.string.label_currency_uae),
                    "0" + AppConfig.getInstance().config.payAsYouGoLocalRate
                        .getTotalPriceFractionPart(3),
                    VirginApp.getInstance().getString(R.string.label_voice_unit)
                )
            } else {
                VirginApp.getInstance().getString(R.string.label_voice_unit)
            }
        PlanType.VOICE_INTERNATIONAL ->
            if (isPaygPlan && !hasBundle) {
                VirginApp.getInstance().getString(R.string.plan_card_cell_see_rates)
            } else {
                VirginApp.getInstance().getString(R.string.label_voice_unit)
            }
        // Tourist data is checked before PAYG, so a tourist card always shows the GB unit with the
        // daily suffix.
        PlanType.DATA -> if (isTourist) {
            String.format(
                "%s %s",
                VirginApp.getInstance().getString(R.string.label_data_unit_gb),
                VirginApp.getInstance().getString(R.string.Generic_Daily_Suffix_Label)
            )
        } else {
            // PAYG data without a bundle shows no unit at all.
            if (isPaygPlan && !hasBundle) ""
            else VirginApp.getInstance().getString(R.string.label_data_unit_gb)
        }
        else -> ""
    }

    /**
     * PAYG is checked before unlimited, so an unlimited PAYG plan still shows the PAYG text, and
     * data shows the not-available text in that case.
     */
    private fun buildPlanValueLabel(
        value: Float,
        serviceType: PlanType,
        isUnlimited: Boolean,
        isBroadband: Boolean,
        isPaygPlan: Boolean
    ): String = when (serviceType) {
        PlanType.VOICE_LOCAL ->
            if (isPaygPlan) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            } else if (isUnlimited) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
            } else {
                PlanTextFormatter.getAmountText(value, serviceType, false)
            }
        PlanType.VOICE_INTERNATIONAL ->
            if (isPaygPlan) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            } else if (isUnlimited) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
            } else {
                PlanTextFormatter.getAmountText(value, serviceType, false)
            }
        PlanType.DATA -> if (isPaygPlan) {
            VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueNA)
        } else if (isBroadband && isUnlimited) {
            VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimited)
        } else if (isUnlimited) {
            VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
        } else {
            // Data passes true as the third argument, while both voice types pass false.
            PlanTextFormatter.getAmountText(value, serviceType, true)
        }
        else -> ""
    }

    /**
     * The PAYG or not-available text appears only for PAYG without a bundle; PAYG with a bundle
     * shows the amount like a subscribed plan.
     */
    private fun buildPlanUsageLabel(
        serviceType: PlanType,
        value: Float,
        hasBundle: Boolean,
        isPaygPlan: Boolean,
        isBroadband: Boolean,
        isUnlimited: Boolean
    ): String = when (serviceType) {
        PlanType.VOICE_LOCAL ->
            if (isPaygPlan && !hasBundle) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            } else {
                buildUsageValue(serviceType, value, isUnlimited, true)
            }
        PlanType.VOICE_INTERNATIONAL ->
            if (isPaygPlan && !hasBundle) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValuePAYG)
            } else {
                buildUsageValue(serviceType, value, isUnlimited, true)
            }
        PlanType.DATA ->
            if (isPaygPlan && !hasBundle) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueNA)
            } else if (isBroadband && isUnlimited) {
                VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimited)
            } else {
                buildUsageValue(serviceType, value, isUnlimited, true)
            }
        else -> ""
    }

    /**
     * isShort matters only for unlimited plans; a limited amount always goes through getAmountText
     * with true. The current card passes false for the remaining value and true for the usage
     * labels.
     */
    private fun buildUsageValue(
        serviceType: PlanType,
        value: Float,
        isUnlimited: Boolean,
        isShort: Boolean
    ): String = if (isUnlimited) {
        if (isShort) {
            VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimitedShort)
        } else {
            VirginApp.getInstance().getString(R.string.s5_8_PlanDetails_ServiceTabs_Label_PlanValueUnlimited)
        }
    } else {
        PlanTextFormatter.getAmountText(value, serviceType, true)
    }

    /**
     * The unit is taken from the receiver's own service type, and is empty when unlimited so that
     * no unit follows the unlimited text.
     */
    private fun CurrentPlanDetails.buildPriceSuffix(value: Float, isUnlimited: Boolean): String =
        if (isUnlimited) {
            ""
        } else {
            PlanTextFormatter.getUnitLabel(value, serviceType, false, true)
        }

    /**
     * The test is an exact floating-point equality: a value of 21474836480, which is 20 × 1024³,
     * divides to exactly 20.0, while any value that divides to something else returns false.
     */
    private fun checkBasedTwentyGb(details: CurrentPlanDetails?): Boolean {
        // Plans that are not based never qualify, whatever their value.
        if (details == null || !details.isBasedPlan) return false
        // Plan value is in bytes; checks for exactly 20 GB
        return details.currentPlan?.value?.let { value ->
            (value / 1024.0 / 1024.0 / 1024.0) == 20.0
        } ?: false
    }
}
