/*
 * Builds the plan-details screen state for one SIM from the plans returned for its number, and
 * emits it as a Resource flow. Each plans emission is mapped in place: the product for the next
 * renewal is resolved, one plan per service type is turned into current and next-renewal cards
 * through PlanCardFactory, and add-on card state is built from add-ons, countries and stored
 * preferences. Every emission also writes the next renewal info to RenewalUtils and saves the
 * renewal timestamp, so these side effects repeat each time the plans flow emits.
 */
package app.home.domain

import android.content.Context
import app.preferences.UserPreferencesRepository
import app.remote.CountryApi
import app.remote.PlansApi
import app.remote.ProductApi
import app.remote.ValueAddedServicesApi
import app.uistate.SimNumberStore
import syrovex.AddonCardStateBuilder
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.NumberVanity
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RenewalType
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.RenewalUtils as PlanPreferences
import com.dalnevan.uae.util.containsRestriction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import resource.Resource
import resource.asResourceFlow
import ui.planDetails.PlanDetailsUiState
import java.time.Instant

/**
 * The Context is used only to build the add-on card state.
 */
class BuildPlanDetailsUseCase(
    private val plansRepository: PlansApi,
    private val productsRepository: ProductApi,
    private val servicesRepository: ValueAddedServicesApi,
    private val countriesRepository: CountryApi,
    private val dataStoreManager: UserPreferencesRepository,
    private val context: Context
) {
    /**
     * The plans query accepts a null number, but the mapping step requires both simDetails and its
     * simExtendedDetails to be non-null; otherwise the !! throws inside map.
     */
    fun build(simDetails: SIMDetails?): Flow<Resource<PlanDetailsUiState>> =
        plansRepository.getCurrentPlans(simDetails?.mobileNumber2?.number)
            .map { plansInfo ->
                val details = simDetails!!.simExtendedDetails!!
                // Groups the plans by service type, and only the first plan of each of three types
                // is used. For example, [DATA a, DATA b, VOICE_LOCAL c] gives data a, local c and
                // no international plan.
                val currentPlans = plansInfo.currentPlansDetails.groupBy { it.serviceType }

                // The SIM's current product is reassigned only when the next renewal code differs
                // and is not -1. For example, current 100 and next 205 fetches 205, while a next
                // code of 100 or -1 keeps 100.
                var product = details.product
                // The next renewal moves to another product: load it, leaving the SIM's own product as it is
                if (details.nextRenewalInfo != null
                    && details.nextRenewalInfo!!.nextRenewalProductCode != -1
                    && product?.productCode != details.nextRenewalInfo!!.nextRenewalProductCode
                ) {
                    // Takes only the first emission; an empty flow or a missing product leaves
                    // this null, and it later falls back to Product().
                    product = productsRepository.getProductById(details.nextRenewalInfo!!.nextRenewalProductCode)
                        .firstOrNull()?.product
                }

                // Stores the plans' next renewal info on every emission, before the state is
                // built.
                PlanPreferences.setNextRenewalInfo(plansInfo.nextRenewalInfo)
                val dataPlan = currentPlans[PlanType.DATA]?.firstOrNull()
                val voiceLocalPlan = currentPlans[PlanType.VOICE_LOCAL]?.firstOrNull()
                val voiceInternationalPlan = currentPlans[PlanType.VOICE_INTERNATIONAL]?.firstOrNull()
                // This holds isNextRenewalPlanSameAsCurrent as it is and feeds both
                // isNextPlanTheSame and the menu items.
                val isPlansSchemeSwitched = plansInfo.isNextRenewalPlanSameAsCurrent
                // True when a pause start date is present while the plan is not currently paused.
                val isPausePlan = !plansInfo.isPlanPaused && plansInfo.planPauseStartDate != null
                // Reads the SIM's current product, not the next renewal product; a null product
                // gives false.
                val postpaidLine = details.product?.productCategory == CustomerSegment.PAYG
                val canSwitch = PlanCardFactory.canChangePlan(simDetails, plansInfo, details.product)

                // Saves the next renewal date in epoch milliseconds.
                dataStoreManager.saveTimestamp(plansInfo.nextRenewalDate.time)
                // Scheduling a pause stays enabled unless the current product carries a
                // SCHEDULE_PAUSE restriction, and a null product leaves it enabled.
                val planPauseEnabled = !(details.product?.let {
                    containsRestriction(it, ServiceRequestType.SCHEDULE_PAUSE)
                } ?: false)

                // Several fields suspend on first() of other flows, so the state waits for one
                // value from each. canShowUpgradePlan needs a commitment over one month plus
                // remaining renewal months, so 12 and 3 gives true, while 1 or a null duration
                // gives false. Current prices pair the current product with the LAST_RENEW reward,
                // and next prices pair the resolved product with the NEXT_RENEW reward.
                PlanDetailsUiState(
                    extendedDetails = details,
                    vanityLevel = details.numbers?.firstOrNull {
                        // Picks the vanity level of the number entry that matches the SIM's
                        // mobileNumber2, and uses UNKNOWN when there are no numbers or none match.
                        it.mobileNumber.number == simDetails.mobileNumber2.number
                    }?.vanityLevel ?: NumberVanity.UNKNOWN,
                    isNextPlanTheSame = isPlansSchemeSwitched,
                    nextRenewalProduct = product ?: Product(),
                    nextRenewalInfo = plansInfo.nextRenewalInfo,
                    rewardsCollection = plansInfo.rewardsCollection,
                    nextRenewalDate = plansInfo.nextRenewalDate,
                    nextPaymentDate = plansInfo.nextPaymentDate,
                    dataPlan = PlanCardFactory.buildPlanCard(dataPlan, plansInfo, details),
                    localPlan = PlanCardFactory.buildPlanCard(voiceLocalPlan, plansInfo, details),
                    intPlan = PlanCardFactory.buildPlanCard(voiceInternationalPlan,plansInfo,details),
                    dataPlanNextMonth = PlanCardFactory.buildNextRenewCard(dataPlan, plansInfo, details),
                    localPlanNextMonth = PlanCardFactory.buildNextRenewCard(voiceLocalPlan, plansInfo, details),
                    intPlanNextMonth = PlanCardFactory.buildNextRenewCard(voiceInternationalPlan,plansInfo,details),
                    dataDetailsNextRenew =dataPlan?.nextRenewPlan ?: PlanDetails(),
                    localDetailsNextRenew = voiceLocalPlan?.nextRenewPlan ?: PlanDetails(),
                    intDetailsNextRenew = voiceInternationalPlan?.nextRenewPlan ?: PlanDetails(),
                    isPlanPaused = plansInfo.isPlanPaused,
                    isNextPlanPaused = isPausePlan,
                    isPAYG = postpaidLine,
                    isBroadBand = details.product?.productCategory == CustomerSegment.BROADBAND,
                    planPauseStartDate = plansInfo.planPauseStartDate,
                    autoResumePlanDate = plansInfo.autoResumePlanDate,
                    scheduleActionData = details.scheduledAction?.scheduledActionDate,
                    canShowUpdatePlan = canSwitch,
                    planMenuOptions = PlanCardFactory.buildMenuItems(
                        isPlansSchemeSwitched, isPausePlan, postpaidLine,
                        canSwitch, details.product?.productCategory != CustomerSegment.BROADBAND, planPauseEnabled
                    ),
                    isUpgradePlan = PlanCardFactory.isBroadbandSwitch(details.product, product),
                    lastFetch = Instant.now(),
                    dorneTixHomeScreeCardUiState = AddonCardStateBuilder.createCardState(
                        context = context,
                        addonsDetails = servicesRepository.getAddons().first(),
                        countriesList = countriesRepository.getAllCountries().first(),
                        shouldShowBadge = dataStoreManager.observeNotificationsEnabled().first() == true,
                        nextRecurranceMillis = dataStoreManager.observeLastSyncTime().first()
                    ),
                    shouldShow1CrAnd1ccExclusionsMsg = PlanCardFactory.isBasedPlanTwentyGb(dataPlan),
                    isTouristPlan = (details.product?.productCategory == CustomerSegment.TOURISTS),
                    canShowUpgradePlan = (details.product?.commitmentDuration ?: 0) > 1 && plansInfo.nextRenewalInfo.renewalRemainingMonths > 0,
                    discountCurrent = PlanCardFactory.buildPriceLabels(
                        plansInfo.packagePrice, details.product, plansInfo.getPriceDiscountReward(RenewalType.LAST_RENEW)
                    ),
                    discountNext = PlanCardFactory.buildPriceLabels(
                        plansInfo.nextRenewalPackagePrice, product, plansInfo.getPriceDiscountReward(RenewalType.NEXT_RENEW)
                    ),
                    packagePrice = plansInfo.packagePrice,
                    packagePriceNext = plansInfo.nextRenewalPackagePrice,
                    showAutoRenewalControl = !containsRestriction(details.product, ServiceRequestType.AUTO_RENEWAL_CONSENT),
                )
            }
            .asResourceFlow()
}
