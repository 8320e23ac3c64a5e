/*
 * Builds the home screen's bottom navigation state as a flow: a loading state first, then one
 * state for each ID update status value that the account API emits. invoke reads the business
 * config and builds the feature items. It trims them to the available actions and reads the user's
 * preferred items once. Each state then joins header items with those preferred items as quick
 * actions and adds the fixed tabs and the sub-menu. The ID expiry status drives both the MyAccount
 * badge and the ID_EXPIRED notification count.
 */
package app.home.domain

import app.remote.AccountApi
import alerts.HomeAlertKeys
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.uds.navigation.BottomBarItem
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.NavigationItem
import com.dalnevan.uae.ui.home.BottomNavigationUiState
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.FeatureFlags
import resource.Resource
import resource.toLoading
import resource.toResourceFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.preferences.UserPreferencesRepository

/** Builds navigation items and bottom navigation UI state. */
class BuildNavigationUseCase(
    private val dataStoreManager: UserPreferencesRepository, private val meRepository: AccountApi,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Five fixed tabs, passed unchanged as navigationItems in every emitted state.
     */
    private val bottomNavItems = listOf(
        BottomNavItem.Home, BottomNavItem.Plan,
        BottomNavItem.Menu, BottomNavItem.Roaming, BottomNavItem.Payments
    )

    /**
     * flowOn moves all of this block, including the config reads and the preference lookup, onto
     * the injected dispatcher.
     */
    operator fun invoke(): Flow<Resource<BottomNavigationUiState>> = flow {
        val businessConfig = AppConfig.getInstance().getConfig()
        val navItems = buildFeatureItems(businessConfig)
        val ensureAccountAsFirstItem = skipLeadingItems(navItems, businessConfig)
        // Only the first preference value is taken, so later preference changes do not reach
        // states this flow has already started emitting.
        val navItemsWithPreferences = dataStoreManager.observeItems(ensureAccountAsFirstItem).first()

        //Emit Loading State
        emit(buildHomeState(navItemsWithPreferences, null, navItems, ensureAccountAsFirstItem ,businessConfig).toLoading())

        // Each status value rebuilds the whole state from the same preference snapshot and item
        // lists computed above.
        val homeScreenFlow = meRepository.getIdUpdateStatus().map {
            //combine with user preferences
            return@map buildHomeState(
                navItemsWithPreferences, it, navItems, ensureAccountAsFirstItem, businessConfig)
        }
        // The mapped flow goes through toResourceFlow before being emitted after the loading
        // state.
        emitAll(homeScreenFlow.toResourceFlow())
    }.flowOn(coroutineDispatcher)

    /**
     * Passing a null status gives the loading-state variant: the MyAccount badge is 0 and the
     * ID_EXPIRED count is 0.
     */
    private fun buildHomeState(
        navItemsByPref: List<NavigationItem>,
        idUpdateStatusDetails: IDUpdateStatusDetails?, navItems: List<NavigationItem>,
        ensureAccountAsFirstItem: List<NavigationItem>,
        businessConfig: BusinessConfig
    ): BottomNavigationUiState {
        return  BottomNavigationUiState(
            navigationItems = bottomNavItems,
            quickActions = (combineNavItems(navItemsByPref, idUpdateStatusDetails, navItems, businessConfig)),
            availableActions =  ensureAccountAsFirstItem,
            subMenu = buildBottomBarItems(businessConfig)
        ).markIdExpired(idUpdateStatusDetails)
    }

    /**
     * Quick actions are the header items followed by the preferred items, in that order.
     */
    private fun combineNavItems(
        navItemsByPref: List<NavigationItem>,
        idUpdateStatusDetails: IDUpdateStatusDetails?,
        navItems: List<NavigationItem>, businessConfig: BusinessConfig
    ): List<NavigationItem> {
        val combinedMenuItems = mutableListOf<NavigationItem>().apply {
            addAll(buildHeaderItems(businessConfig, idUpdateStatusDetails, navItems))
            if (navItemsByPref.isNotEmpty()) {
                addAll(navItemsByPref)
            }
        }
        return combinedMenuItems.toList()
    }

    /**
     * The header always starts with MyAccount and SupportChat, then adds two more items.
     */
    private fun buildHeaderItems(
        businessConfig: BusinessConfig, idUpdateStatusDetails: IDUpdateStatusDetails?, navItems: List<NavigationItem>): List<NavigationItem> =
        mutableListOf<NavigationItem>().apply {
            // The badge count is 1 only for an EXPIRED status; any other status or null gives 0.
            add(NavigationItem.MyAccount(if (idUpdateStatusDetails?.status == IDUpdateStatusDetails
                    .IDUpdateStatus.EXPIRED) 1 else 0))
            add(NavigationItem.SupportChat())
            if (businessConfig.isDataSharingEnabled()) {
                add(NavigationItem.ShareCredit(active = FeatureFlags.isEnabled(ServiceRequestType.SHARE_CREDIT)))
                add(NavigationItem.ShareData(active = FeatureFlags.isEnabled(ServiceRequestType.SHARE_PLAN)))
            } else {
                // With data sharing off, these are Offers and PlanDetails. For example, the header
                // becomes MyAccount, SupportChat, Offers, PlanDetails, and skipLeadingItems makes
                // the available actions start at Recharge.
                addAll(navItems.take(2))
            }
        }.toList()

    /**
     * Order matters: the first two entries are the ones the header borrows and skipLeadingItems
     * drops when data sharing is off.
     */
    private fun buildFeatureItems(businessConfig: BusinessConfig): List<NavigationItem> =
        mutableListOf<NavigationItem>().apply {
            add(NavigationItem.Offers())
            add(NavigationItem.PlanDetails)
            add(NavigationItem.Recharge)
            // MobileBroadband is always added. Because add returns true, the chain continues only
            // through takeIf, so Groups follows it only when groups are enabled.
            add(NavigationItem.MobileBroadband)?.takeIf { businessConfig.isEnableGroups() }?.let {
                add(NavigationItem.Groups(active = FeatureFlags.isEnabled(ServiceRequestType.FRIENDS_GROUPS)))
            }
            // Loyalty is added as inactive regardless of feature flags.
            if (businessConfig.isLoyaltyEnable()) {
                add(NavigationItem.Loyalty(active = false))
            }
            add(NavigationItem.MyNumbers)
            add(NavigationItem.AddNumber)
            add(NavigationItem.Services(active = FeatureFlags.isEnabled(ServiceRequestType.ADD_ONS)))
            add(NavigationItem.UpdatePlan(active = FeatureFlags.isEnabled(ServiceRequestType.CHANGE_PLAN)))
        }.toList()

    // Without data sharing the first two feature items are shown in the header instead
    private fun skipLeadingItems(navItems: List<NavigationItem>, businessConfig: BusinessConfig) =
        if (businessConfig.isDataSharingEnabled().not()) { navItems.drop(2) } else { navItems }

    /**
     * The sub-menu entries appear in insertion order; only ResearchLab depends on the config.
     */
    private fun buildBottomBarItems(businessConfig: BusinessConfig): List<BottomBarItem> =
        mutableListOf<BottomBarItem>().apply {
            add(BottomBarItem.Home)
            add(BottomBarItem.Plan)
            add(BottomBarItem.Menu)
            add(BottomBarItem.Roaming)
            // ResearchLab sits between Roaming and Support, when the business config enables it.
            if(businessConfig.isResearchLabEnabled()){
                add(BottomBarItem.ResearchLab)
            }
            add(BottomBarItem.Support)
            add(BottomBarItem.Account)
            add(BottomBarItem.Offers)
            // The other entries the home's side-menu handler opens.
            add(BottomBarItem.Profile)
            add(BottomBarItem.Help)
            add(BottomBarItem.Settings)
            add(BottomBarItem.About)
            add(BottomBarItem.Accessibility)
            add(BottomBarItem.SignOut)
        }.toList()

    /**
     * The state is changed in place through its notificationsCount map, and the same instance is
     * returned.
     */
    private fun BottomNavigationUiState.markIdExpired(idUpdateStatusDetails: IDUpdateStatusDetails?): BottomNavigationUiState {
        // The key is written on every build, so a later non-expired status resets an earlier 1
        // back to 0.
        notificationsCount[HomeAlertKeys.ID_EXPIRED] =
            if (idUpdateStatusDetails?.status == IDUpdateStatusDetails.IDUpdateStatus.EXPIRED) 1 else 0
        return this
    }
}
