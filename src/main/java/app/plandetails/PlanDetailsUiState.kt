/*
 * Holds, as one value, everything the plan details screen shows: the current month's data, local
 * and international plan items, their next-month versions with renewal details, prices and
 * discounts for both periods, pause and renewal dates, menu options, loading flags and an error.
 * Every property has a default, so calling the constructor with no arguments gives an empty
 * starting state, and updates are made by copying with new values. The lastFetch, cacheValidity
 * and isFetching overrides supply the fetch bookkeeping that BaseUiState declares. cacheValidity
 * is 600 unless a caller passes another value.
 */
package app.plandetails

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.enums.VanityTier2
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import app.cardactions.HomeScreenActions
import app.ui.BaseUiState
import java.time.Instant
import java.util.Date

/**
 * Compose's Immutable annotation promises that an instance never changes after it is built.
 * Compose can then compare instances using the data class equals, which checks every constructor
 * property, including homeScreenListener, and skip recomposition when two instances match.
 */
@Immutable
data class PlanDetailsUiState(
    val extendedDetails: SIMExtendedDetails? = null,
    val vanityLevel: VanityTier2 = VanityTier2.UNKNOWN,
    val isNextPlanTheSame: Boolean = true,
    val nextRenewalProduct: Product = Product(),
    // plan details for current month
    val dataPlan: PlanItemDetails = PlanItemDetails(),
    val localPlan: PlanItemDetails = PlanItemDetails(),
    val intPlan: PlanItemDetails = PlanItemDetails(),
    // plan details for next month
    val dataPlanNextMonth: PlanItemDetails = PlanItemDetails(),
    val dataDetailsNextRenew: PlanDetails = PlanDetails(),
    val localPlanNextMonth: PlanItemDetails = PlanItemDetails(),
    val localDetailsNextRenew: PlanDetails = PlanDetails(),
    val intPlanNextMonth: PlanItemDetails = PlanItemDetails(),
    val intDetailsNextRenew: PlanDetails = PlanDetails(),
    //plan details
    val isPlanPaused: Boolean = false,
    val isNextPlanPaused: Boolean = false,
    val isPAYG: Boolean = false,
    val isBroadBand: Boolean = false,
    val planPauseStartDate: Date? = null,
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
    val planMenuOptions: List<ContextMenu.ContextMenuItem> = listOf(),
    val showFullScreenLoading: Boolean = false,
    val nextRenewalDate: Date? = null,
    val nextPaymentDate: Date? = null,
    override val lastFetch: Instant? = null,
    override val cacheValidity: Int = 600,
    val loading: Boolean = false,
    override val isFetching: Boolean = false,
    val virginError: VirginError? = null,
    val dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState? = null,
    val homeScreenListener: HomeScreenActions? = null,
    val shouldShow1CrAnd1ccExclusionsMsg: Boolean = false
) : BaseUiState()
