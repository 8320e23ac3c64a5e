/*
 * Holds everything the plan details screen shows as one immutable value: current and next-renewal
 * plan info for data, local and international plans, pause and renewal dates, prices, discounts,
 * menu options, and loading and error flags. Because every field is a val, each update means
 * building a new instance, typically with the data class copy. It extends RefreshPolicy and backs
 * that policy's ttlSeconds and lastUpdated with its own cacheValidity and lastFetch fields, so
 * staleness checks read straight from this state.
 */
package ui.planDetails

import androidx.compose.runtime.Immutable
import app.cardactions.HomeScreenActions as HomeScreenListener
import app.plandetails.Discount
import app.refresh.RefreshPolicy
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.enums.NumberVanity
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import java.time.Instant
import java.util.Date

/**
 * Every constructor parameter has a default, so PlanDetailsUiState() is a complete empty state
 * with no dates, no error and no listener. The callback holder homeScreenListener travels inside
 * the state next to the plain data.
 */
@Immutable
data class PlanDetailsUiState(
    val extendedDetails : SIMExtendedDetails? = null,
    val vanityLevel: NumberVanity = NumberVanity.UNKNOWN,

    val isNextPlanTheSame: Boolean = true,
    val nextRenewalProduct: Product = Product(),

    val dataPlan: PlanInfo = PlanInfo(),
    val localPlan: PlanInfo = PlanInfo(),
    val intPlan: PlanInfo = PlanInfo(),

    val dataPlanNextMonth: PlanInfo = PlanInfo(),
    val dataDetailsNextRenew: PlanDetails = PlanDetails(),

    val localPlanNextMonth: PlanInfo = PlanInfo(),
    val localDetailsNextRenew: PlanDetails = PlanDetails(),

    val intPlanNextMonth: PlanInfo = PlanInfo(),
    val intDetailsNextRenew: PlanDetails = PlanDetails(),

    val isPlanPaused: Boolean = false,
    val isNextPlanPaused: Boolean = false,

    val isPAYG: Boolean = false,
    val isBroadBand: Boolean = false,
    val planPauseStartDate: java.util.Date? = null,
    val autoResumePlanDate: Date? = null,
    val scheduleActionData: Date? = null,
    val canShowUpdatePlan: Boolean = false,
    val canShowUpgradePlan: Boolean = false,
    val packagePrice: PackagePrice = PackagePrice(),
    val packagePriceNext: PackagePrice = PackagePrice(),
    val discountCurrent: Discount? = null,
    val discountNext: Discount? = null,
    val isUpgradePlan: Boolean = false,
    val showAutoRenewalControl: Boolean = false,
    val nextRenewalInfo: NextRenewalInfo = NextRenewalInfo(),
    val rewardsCollection: RewardsCollection = RewardsCollection(),
    val planMenuOptions: List<ContextMenu.ContextMenuItem> = emptyList(),
    val showFullScreenLoading: Boolean = false,
    val nextRenewalDate: Date? = null,
    val nextPaymentDate: Date? = null,

    val lastFetch: Instant? = null,           // When last fetched
    val cacheValidity: Int = 600,             // Cache validity, used as the refresh TTL

    val loading: Boolean = false,
    val isFetching: Boolean = false,
    val virginError: VirginError? = null,

    val dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState? = null,

    val homeScreenListener: HomeScreenListener? = null,

    val shouldShow1CrAnd1ccExclusionsMsg: Boolean = false,

    val isTouristPlan: Boolean = false,

) : RefreshPolicy() {

    // A getter rather than a stored value, so a copy with a new cacheValidity changes the TTL at
    // once. With the default of 600 the TTL is 600 seconds.
    override val ttlSeconds: Int get() = cacheValidity

    // Stays null until a copy sets lastFetch, so a freshly built default state reports no last
    // update.
    override val lastUpdated: Instant? get() = lastFetch
}
