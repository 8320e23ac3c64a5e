/*
 * Pure conversions from the home's state objects to the shapes other screens read; each call
 * builds new objects. toNumbersUiState copies the line fields and derives lastFetch from the
 * loading state. lastFetch is Instant.now() at call time, so each conversion while idle gives a
 * new time: isSimLoading false with a SIM selected gives now, and still loading or nothing
 * selected gives null. toPlanTabUiState copies the plan fields one to one, converting the vanity
 * level and each allowance row along the way.
 */
package state

import app.plandetails.PlanItemDetails
import app.plans2.PlanCard
import com.dalnevan.uae.model.enums.VanityTier2
import com.dalnevan.uae.ui.home.HomeUiState
import com.dalnevan.uae.ui.home.NumbersUiState
import java.time.Instant
import ui.planDetails.PlanInfo
import app.plandetails.PlanDetailsUiState as PlanTabUiState
import ui.planDetails.PlanDetailsUiState as HomePlanUiState

/**
 * The home loads its lines into SimNumberStore and the selected line's plan into PlanDetailsStore; the screens
 * of the Plans tab, payments and roaming read the same data from SimStateHolder and PlanDetailsStateHolder, in
 * their own shapes. These turn the one into the other.
 */
fun HomeUiState.toNumbersUiState(): NumbersUiState = NumbersUiState(
    simDetails = simDetailsResponse,
    selectedNumber = selectedNumber,
    numbersList = numbers,
    selectedSimDetails = selectedSimDetails,
    loading = isLoading,
    isFetching = isSimLoading,
    // Loaded once the lines have come and one is selected.
    lastFetch = if (!isSimLoading && selectedSimDetails != null) Instant.now() else null
)

/**
 * Enums are converted by constant name with valueOf, here VanityTier2 and in toPlanItem
 * PlanCard.PlanStatus. A name missing from the target enum throws IllegalArgumentException. The
 * three current and three next-month allowances each pass through toPlanItem, where planUnit and
 * totalRemainingUnit both come from usageValueUnlimited. All other fields, including lastFetch,
 * cacheValidity and the listener, pass through unchanged.
 */
fun HomePlanUiState.toPlanTabUiState(): PlanTabUiState = PlanTabUiState(
    extendedDetails = extendedDetails,
    vanityLevel = VanityTier2.valueOf(vanityLevel.name),
    isNextPlanTheSame = isNextPlanTheSame,
    nextRenewalProduct = nextRenewalProduct,
    dataPlan = dataPlan.toPlanItem(),
    localPlan = localPlan.toPlanItem(),
    intPlan = intPlan.toPlanItem(),
    dataPlanNextMonth = dataPlanNextMonth.toPlanItem(),
    dataDetailsNextRenew = dataDetailsNextRenew,
    localPlanNextMonth = localPlanNextMonth.toPlanItem(),
    localDetailsNextRenew = localDetailsNextRenew,
    intPlanNextMonth = intPlanNextMonth.toPlanItem(),
    intDetailsNextRenew = intDetailsNextRenew,
    isPlanPaused = isPlanPaused,
    isNextPlanPaused = isNextPlanPaused,
    isPAYG = isPAYG,
    isBroadBand = isBroadBand,
    planPauseStartDate = planPauseStartDate,
    autoResumePlanDate = autoResumePlanDate,
    scheduleActionData = scheduleActionData,
    canShowUpdatePlan = canShowUpdatePlan,
    canShowUpgradePlan = canShowUpgradePlan,
    packagePrice = packagePrice,
    packagePriceNext = packagePriceNext,
    discountCurrent = discountCurrent,
    discountNext = discountNext,
    isUpgradePlan = isUpgradePlan,
    showAutoRenewalControl = showAutoRenewalControl,
    nextRenewalInfo = nextRenewalInfo,
    rewardsCollection = rewardsCollection,
    planMenuOptions = planMenuOptions,
    showFullScreenLoading = showFullScreenLoading,
    nextRenewalDate = nextRenewalDate,
    nextPaymentDate = nextPaymentDate,
    lastFetch = lastFetch,
    cacheValidity = cacheValidity,
    loading = loading,
    isFetching = isFetching,
    virginError = virginError,
    dorneTixHomeScreeCardUiState = dorneTixHomeScreeCardUiState,
    homeScreenListener = homeScreenListener,
    shouldShow1CrAnd1ccExclusionsMsg = shouldShow1CrAnd1ccExclusionsMsg
)

/** One allowance card: its value, what is left of it and how it is shown. */
private fun PlanInfo.toPlanItem(): PlanItemDetails = PlanItemDetails(
    planId = planId,
    planValue = displayedValue,
    planUnit = usageValueUnlimited,
    planValueRemaining = displayedRemainingValue,
    planUnitRemaining = displayedRemainingPriceSuffix,
    planType = serviceType,
    isUnlimitedPlan = isUnlimited,
    isUnlimitedExtra = remainingUnlimited,
    isPAYG = isPayGPlan,
    hasExtra = bundleActive,
    promotion = bundleValue,
    receivedData = rewardsValue,
    rate = displayedPriceSign,
    totalRemaining = displayedValueUsage,
    totalRemainingUnit = usageValueUnlimited,
    remainingBarPercentage = progress,
    isLowRemaining = isLowUsage,
    canShowBoost = showBooster,
    info = badgeLabel?.let { it.label() to it.value() },
    planCellMode = PlanCard.PlanStatus.valueOf(status.name)
)
