/*
 * Turns a CurrentRoamingPlanDetails into the RoamingUiState for the roaming screen. toRoamingState
 * sets the purchase state and fetch time first. withRoamingPlans then sorts the roaming plans by
 * region into pack, pass and out-zone groups. withNeededAction must run after that, because it
 * reads those three lists to choose the prompt. toPlanItem converts each plan, deriving a
 * remaining percent, display states from expiryDate and a low-balance flag from per-type
 * thresholds.
 */
package app.roaming

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.PlanRegion
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.formatDate
import com.dalnevan.uae.util.formatRemaining
import com.dalnevan.uae.util.formatValueDetails
import roaming.NeedMoreState
import roaming.OutZoneState
import roaming.PackState
import roaming.PassState
import roaming.PlanGroupRegion
import roaming.RegionType
import roaming.RoamingPlanDetails
import roaming.RoamingState
import roaming.RoamingUiState
import java.time.Instant

/**
 * Purchase state looks at all current plans, including the types filtered out below, so it can be
 * PURCHASED while all three lists stay empty.
 */
fun CurrentRoamingPlanDetails.toRoamingState() = RoamingUiState(
    roamingState = getPurchaseState(),
    lastFetch = Instant.now()
).withRoamingPlans(this)
    .withNeededAction()

private fun CurrentRoamingPlanDetails.getPurchaseState(): RoamingState =
    when (currentPlans.isEmpty()) {
        true -> RoamingState.NOT_PURCHASED
        else -> RoamingState.PURCHASED
    }

private fun RoamingUiState.withRoamingPlans(
    currentRoamingPlanDetails: CurrentRoamingPlanDetails,
): RoamingUiState {
    val allPlans = currentRoamingPlanDetails.currentPlans

    // Only these four roaming types are kept, and any other plan type is dropped before grouping.
    val purchasedPlans = allPlans.filter {
        when (it.type) {
            PlanType.DATA_ROAMING,
            PlanType.VOICE_OUT_ROAMING,
            PlanType.ROAMING_PASS_DATA,
            PlanType.ROAMING_PASS_VOICE -> true

            else -> false
        }
    }

    // Each plan gets exactly one region from resolveRegion, then plans are grouped by that region
    // and, inside it, by type. For example, plans in region sets {7} and {9} both resolve to
    // PlanRegion(9, "GCC").
    val groupedByRegion = purchasedPlans
        .map { plan -> resolveRegion(plan.regionsSet) to plan }
        .groupBy({ it.first }, { it.second })
        .mapValues { (_, plans) ->
            plans.groupBy { it.type }
        }

    val packs = mutableListOf<PlanGroupRegion>()
    val passes = mutableListOf<PlanGroupRegion>()
    val outZone = mutableListOf<PlanGroupRegion>()

    // Region 8 adds only to outZone and reads only the data and voice types, so pass plans there
    // are not shown. Any other region can add one entry to packs and one to passes.
    groupedByRegion.forEach { (region, plansByType) ->
        when (region.id) {
            // Rest of the world
            8 -> outZone += PlanGroupRegion(
                regionType = region.toRegionKind(),
                dataPlan = plansByType[PlanType.DATA_ROAMING].toPlanItems(),
                voicePlan = plansByType[PlanType.VOICE_OUT_ROAMING].toPlanItems()
            )

            else -> {
                val data = plansByType[PlanType.DATA_ROAMING]
                val voice = plansByType[PlanType.VOICE_OUT_ROAMING]
                // A group is added only when at least one of its two types has plans, so a region
                // holding only passes adds no pack entry.
                if (data.isNullOrEmpty().not() || voice.isNullOrEmpty().not()) {
                    packs += PlanGroupRegion(
                        regionType = region.toRegionKind(),
                        dataPlan = data.toPlanItems(),
                        voicePlan = voice.toPlanItems()
                    )
                }

                val pass = plansByType[PlanType.ROAMING_PASS_DATA]
                val passVoice = plansByType[PlanType.ROAMING_PASS_VOICE]
                if (pass.isNullOrEmpty().not() || passVoice.isNullOrEmpty().not()) {
                    passes += PlanGroupRegion(
                        regionType = region.toRegionKind(),
                        dataPlan = pass.toPlanItems(),
                        voicePlan = passVoice.toPlanItems()
                    )
                }
            }
        }
    }

    return copy(
        pass = passes,
        packs = packs,
        outZone = outZone
    )
}

/**
 * The first empty list wins, checked in the order pass, packs, outZone. When none is empty the
 * result is still NEED_PACKS.
 */
private fun RoamingUiState.withNeededAction(): RoamingUiState {
    val buttonState = when {
        pass.isEmpty() -> NeedMoreState.NEED_PASS
        packs.isEmpty() -> NeedMoreState.NEED_PACKS
        outZone.isEmpty() -> NeedMoreState.NEED_OUT_ZONE
        else -> NeedMoreState.NEED_PACKS
    }

    return copy(needMoreState = buttonState)
}

/**
 * Only data passes can qualify. For example, value 1000 and remaining 400 give a half of 500,
 * which is above 400, so the result is true.
 */
private fun PlanDetails.isPassHalfConsumed(): Boolean {
    if (type != PlanType.ROAMING_PASS_DATA) return false
    val halfAmount = value / 2
    return halfAmount > remaining
}

/**
 * Ids 7 and 9 take precedence over any other region in the set. Otherwise the first region is
 * used, and an empty set falls back to region 8.
 */
private fun resolveRegion(
    regions: Set<PlanRegion>,
): PlanRegion =
    if (regions.any { it.id == 9 || it.id == 7 }) {
        PlanRegion(9, "GCC")
    } else regions.firstOrNull() ?: PlanRegion(8, "Rest of the world")

/**
 * A null list, which is what a missing type key gives, becomes an empty list.
 */
private fun List<PlanDetails>?.toPlanItems(): List<RoamingPlanDetails> =
    this?.mapNotNull { it.toPlanItem() } ?: emptyList()

private fun PlanDetails.toPlanItem(): RoamingPlanDetails =
    RoamingPlanDetails(
        id = id,
        subscriptionId = subscriptionID,
        titlePlan = formatValueDetails(false, false),
        validity = validityInt,
        remainingBar = getUsedPercent(),
        remainingPlan = formatRemainingText(),
        packState = getUsageState(),
        passState = getScheduleState(),
        outZoneState = getReadinessState(),
        expiresDate = formatExpiryDate(),
        activationDate = formatStartDate(),
        canShowBoost = isPassHalfConsumed(),
        planType = type,
        isLowRemaining = isLowBalance(),
        isEmpty = isDepleted()
    )

private fun PlanDetails.formatStartDate() = startDate.formatDate()

private fun PlanDetails.formatExpiryDate() = expiryDate.formatDate()

/**
 * The three state mappers share one rule: a null expiryDate gives READY or SCHEDULED, and any
 * expiryDate gives the in-use or active value.
 */
private fun PlanDetails.getUsageState(): PackState =
    when {
        expiryDate == null -> PackState.READY
        else -> PackState.IN_USE
    }

private fun PlanDetails.getScheduleState(): PassState =
    when {
        expiryDate == null -> PassState.SCHEDULED
        else -> PassState.ACTIVE
    }

private fun PlanDetails.getReadinessState(): OutZoneState =
    when {
        expiryDate == null -> OutZoneState.READY
        else -> OutZoneState.IN_USE
    }

/**
 * This is the percent of value still remaining, truncated. For example, 250 of 1000 gives 25.
 */
private fun PlanDetails.getUsedPercent(): Int =
    ((remaining?.div(value)!! * 100)).toInt()

private fun PlanDetails.formatRemainingText():  String {
    return formatRemaining(false, false)
}

/**
 * This is the same computation as getUsedPercent, so it is true below one percent. For example, 9
 * of 1000 gives 0.9, which truncates to 0.
 */
private fun PlanDetails.isDepleted(): Boolean =
    ((remaining?.div(value)!! * 100)).toInt() == 0

private fun PlanDetails.isLowBalance(): Boolean {
    // Pass thresholds come from the shared BusinessConfigManager config. Data and voice roaming
    // use fixed thresholds, and the data one depends on value and validityInt.
    val threshold = when (type) {
        PlanType.ROAMING_PASS_DATA -> BusinessConfigManager.getInstance().config.roamingPassDataThreshold
        PlanType.ROAMING_PASS_VOICE -> BusinessConfigManager.getInstance().config.roamingPassMinsThreshold
        PlanType.DATA_ROAMING -> {
            if (value == 786432000f && validityInt == 1) 104857600f else  524288000f
        }
        PlanType.VOICE_OUT_ROAMING -> 10f * 60f * 1000f
        else -> {
            // Other types return early: they count as low at 10 percent or less of value, or when
            // remaining is not positive.
            val percentage = if (remaining > 0) ((remaining / value) * 100).toInt() else 0
            (percentage <= 10).let { return it }
        }
    }
    return remaining <= threshold
}

/**
 * Ids 7 and 9 map to GCC_PP, and every other id, 8 included, maps to OUT_ZONE.
 */
private fun PlanRegion.toRegionKind(): RegionType =
    when (id) {
        7, 9 -> RegionType.GCC_PP
        else -> RegionType.OUT_ZONE
    }
