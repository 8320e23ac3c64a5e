/*
 * Builds the Roaming screen state in three ordered steps: a purchase flag and timestamp, then the
 * roaming plans sorted by region into passes, packs and out-zone lists, then a pending action
 * picked from whichever list is empty. Per-plan fields such as the remaining percentage,
 * low-balance and overuse flags, status enums and formatted dates come from the private helpers
 * below.
 */
package app.domain.roaming

import app.roaming.NeedMoreState
import app.roaming.PlanItem
import app.roaming.PlanScheduleStatus
import app.roaming.PlanUsageState
import app.roaming.PlanUsageStatus
import app.roaming.PurchaseStatus
import app.roaming.RegionPlans
import app.roaming.RoamingState
import app.roaming.RoamingZone
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.PlanRegion
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.ConfigProvider
import com.dalnevan.uae.util.formatDateDotted
import com.dalnevan.uae.util.formatDescription
import com.dalnevan.uae.util.formatTitle
import java.time.Instant

/**
 * Maps the current roaming plans into a [RoamingState] for the Roaming screen.
 *
 * What it does:
 * - Formats plan values and dates for display.
 * - Buckets all roaming plans into passes, packs and out-zone plans per region.
 */
fun CurrentRoamingPlanDetails.buildRoamingState(): RoamingState {
    // purchaseStatus checks every current plan before the roaming-type filter, so a non-roaming
    // plan alone still counts as purchased.
    val initialState = RoamingState(
        purchaseStatus = purchaseStatus(),
        lastUpdated = Instant.now()
    )

    val stateWithRoaming = initialState.withRoamingPlans(this)

    // Must run after withRoamingPlans, because it reads the lists that step fills in.
    return stateWithRoaming.withPendingAction()
}

private fun RoamingState.withRoamingPlans(source: CurrentRoamingPlanDetails): RoamingState {
    val plans = source.getCurrentPlans()
        .filter {
            it.type == PlanType.DATA_ROAMING ||
                    it.type == PlanType.VOICE_OUT_ROAMING ||
                    it.type == PlanType.ROAMING_PASS_DATA ||
                    it.type == PlanType.ROAMING_PASS_VOICE
        }

    // Each plan goes to exactly one region, the one pickRegion chooses, even when the plan lists
    // several regions.
    val regionToPlans: Map<PlanRegion, List<PlanDetails>> =
        plans.groupBy { pickRegion(it.regionsSet) }

    val regionToTypeToPlans: Map<PlanRegion, Map<PlanType, List<PlanDetails>>> =
        regionToPlans.mapValues { (_, plansInRegion) -> plansInRegion.groupBy { it.type } }

    // Takes only the DATA_ROAMING and VOICE_OUT_ROAMING lists; pass-type plans grouped under the
    // same region are not used here.
    fun buildOutZone(type: PlanRegion): RegionPlans {
        val regionPlans = regionToTypeToPlans[type].orEmpty()
        return RegionPlans(
            zoneOf(type),
            regionPlans[PlanType.DATA_ROAMING]?.mapNotNull { it.toPlanItem() }.orEmpty(),
            regionPlans[PlanType.VOICE_OUT_ROAMING]?.mapNotNull { it.toPlanItem() }.orEmpty()
        )
    }

    fun buildGpcRegion(region: PlanRegion, dataType: PlanType, voiceType: PlanType): RegionPlans {
        val regionPlans = regionToTypeToPlans[region].orEmpty()
        return RegionPlans(
            zoneOf(region),
            regionPlans[dataType]?.mapNotNull { it.toPlanItem() }.orEmpty(),
            regionPlans[voiceType]?.mapNotNull { it.toPlanItem() }.orEmpty()
        )
    }

    val passByRegion = mutableListOf<RegionPlans>()
    val planByRegion = mutableListOf<RegionPlans>()
    val passAndPlanByRegion = mutableListOf<RegionPlans>()

    // Region id 8 feeds only outZones. Any other region can feed both lists: one DATA_ROAMING plan
    // and one ROAMING_PASS_VOICE plan put it in packs and in passes.
    regionToTypeToPlans.forEach { (type, _) ->
        when {
            type.id == 8 ->
                passAndPlanByRegion += buildOutZone(type)

            else -> {
                // These emptiness checks keep a region out of a list when it would only add two
                // empty plan lists.
                if (!regionToTypeToPlans[type]?.get(PlanType.DATA_ROAMING)
                        .isNullOrEmpty()
                    || !regionToTypeToPlans[type]?.get(PlanType.VOICE_OUT_ROAMING)
                        .isNullOrEmpty()
                )
                    planByRegion += buildGpcRegion(type, PlanType.DATA_ROAMING, PlanType.VOICE_OUT_ROAMING)
                if (!regionToTypeToPlans[type]?.get(PlanType.ROAMING_PASS_DATA)
                        .isNullOrEmpty()
                    || !regionToTypeToPlans[type]?.get(PlanType.ROAMING_PASS_VOICE)
                        .isNullOrEmpty()
                )
                    passByRegion += buildGpcRegion(type, PlanType.ROAMING_PASS_DATA, PlanType.ROAMING_PASS_VOICE)
            }
        }
    }

    return copy(passes = passByRegion, packs = planByRegion, outZones = passAndPlanByRegion)
}

/**
 * An id of 7 or 9 anywhere in the set wins, so {3, 7} gives region 9 "GCC". Otherwise the set's
 * first element is used, and an empty set falls back to region 8, which withRoamingPlans sends to
 * outZones.
 */
private fun pickRegion(set: Set<PlanRegion>): PlanRegion {
    return if (set.any { it.id == 9 || it.id == 7 }) {
        PlanRegion(9, "GCC")
    } else {
        set.firstOrNull() ?: PlanRegion(8, "Rest of the world")
    }
}

/**
 * Any id other than 7 or 9, including a region placed in packs or passes, is labelled OUT_ZONE.
 */
private fun zoneOf(region: PlanRegion) = when (region.id) {
    7, 9 -> RoamingZone.GCC_PP
    else -> RoamingZone.OUT_ZONE
}

private fun PlanDetails.toPlanItem(): PlanItem? {
    // Remaining share as a truncated whole percent: remaining 37.9 of value 100 gives 37.
    val usagePercent = (remaining / value * 100).toInt()
    return PlanItem(
        id = id,
        subscriptionId = subscriptionID,
        title = title(),
        days = validityInt,
        data = usagePercent,
        description = describePlan(),
        usageStatus = usageStatus(),
        scheduleStatus = scheduleStatus(),
        usageState = usageState(),
        expiry = formatExpiryDate(),
        expiryDate = formatStartDate(),
        isOverused = isPassDataOverused(),
        type = type,
        isLowData = isLowBalance(),
        isNoData = hasNoUsage()
    )
}

private fun PlanDetails.title() = formatTitle(false, false)

private fun PlanDetails.describePlan() = formatDescription(false, false)

private fun CurrentRoamingPlanDetails.purchaseStatus(): PurchaseStatus =
    if (getCurrentPlans().isEmpty()) {
        PurchaseStatus.NOT_PURCHASED
    } else {
        PurchaseStatus.PURCHASED
    }

/** Computes remaining percentage of the plan. */
private fun PlanDetails.usagePercent(): Int = (remaining / value * 100).toInt()

/** Maps the plan’s validity/start state to UI status enums. */
private fun PlanDetails.usageStatus(): PlanUsageStatus =
    if (expiryDate == null) PlanUsageStatus.READY else PlanUsageStatus.IN_USE

/**
 * Uses the same expiryDate null test as usageStatus and usageState, so the three fields always
 * agree.
 */
private fun PlanDetails.scheduleStatus(): PlanScheduleStatus =
    if (expiryDate == null) PlanScheduleStatus.SCHEDULED else PlanScheduleStatus.ACTIVE

private fun PlanDetails.usageState(): PlanUsageState =
    if (expiryDate == null) PlanUsageState.READY else PlanUsageState.IN_USE

private fun PlanDetails.formatExpiryDate(): String =
    formatDateDotted(expiryDate)

private fun PlanDetails.formatStartDate(): String? =
    formatDateDotted(startDate)

/**
 * Pass types compare remaining with app config thresholds read on each call, and the two roaming
 * types use fixed limits. Other types count as low at 10 percent or less, with non-positive
 * remaining counted as 0 percent.
 */
private fun PlanDetails.isLowBalance(): Boolean =
    when (type) {
        PlanType.ROAMING_PASS_DATA -> remaining <= ConfigProvider.getInstance().getAppConfig().getRoamingPassDataThreshold()
        PlanType.ROAMING_PASS_VOICE -> remaining <= ConfigProvider.getInstance().getAppConfig().getRoamingPassVoiceThreshold()
        PlanType.DATA_ROAMING -> {
            // The smaller limit applies only when validityInt is 1 and value equals this exact
            // constant; every other data roaming plan uses the larger one.
            val DataRoamingThres = if (value == 7.86432e8F && validityInt == 1)
                1.048576e8F else 5.24288e8F
            remaining <= DataRoamingThres
        }

        PlanType.VOICE_OUT_ROAMING -> remaining <= 600000.0F
        else -> (if (remaining > 0f) usagePercent() else 0) <= 10
    }

/**
 * Value 10 with remaining 4 gives 5 > 4, so the plan is overused; remaining exactly 5 is not.
 */
private fun PlanDetails.isPassDataOverused(): Boolean =
    type == PlanType.ROAMING_PASS_DATA
            && (value / 2) > remaining

/**
 * Truncation makes this true below 1 percent: remaining 9 of value 1000 is 0.9 percent and counts
 * as no data.
 */
private fun PlanDetails.hasNoUsage(): Boolean =
    usagePercent() == 0


/** Sets the pending action from the first plan group that is empty. */
private fun RoamingState.withPendingAction(): RoamingState {
    // When no list is empty the result is NEED_PACKS, the same as when only packs is empty.
    val pendingAction = when {
        passes.isEmpty() -> NeedMoreState.NEED_PASS
        packs.isEmpty() -> NeedMoreState.NEED_PACKS
        outZones.isEmpty() -> NeedMoreState.NEED_OUT_ZONE
        else -> NeedMoreState.NEED_PACKS
    }
    return copy(pendingAction = pendingAction)
}
