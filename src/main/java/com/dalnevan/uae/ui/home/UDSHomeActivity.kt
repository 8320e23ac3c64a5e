/*
 * Hosts the signed-in home screen: the activity turns launch intents into HomeAction events and an
 * initial tab, and its Compose content connects the bottom bar, quick actions, side menu and nav
 * host to UDSHomeViewModel and AppNavigator. Intent extras read in onCreate and onNewIntent go
 * into a replaying shared flow that Content collects and forwards to the view model, so the latest
 * event raised before composition still arrives. Content collects view model, SimNumberStore and
 * SurveyStore state, drives the loading and error dialogs from it, and creates activity-result
 * launchers. The top-level functions below handle clicks and results: they log analytics, check
 * that the needed state is loaded, and then navigate or send a HomeAction.
 */
package com.dalnevan.uae.ui.home

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation4.NavBarLayout
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaReadyCallback
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.DeliveryConfirmedActivity
import com.dalnevan.uae.activity.DeliveryTrackingActivity
import com.dalnevan.uae.domain.models.navigation.BottomBarNavigationDestinations
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.enums.SimChangeReason
import com.dalnevan.uae.model.enums.SurveyType
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.uds.navigation.BottomBarItem
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.NavigationItem
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.quick_actions_edit.QuickActionsEditDialog
import com.dalnevan.uae.ui.home.navigation.navigateToHome
import com.dalnevan.uae.ui.home.navigation.navigateToPayment
import com.dalnevan.uae.ui.home.navigation.navigateToPlanDetails
import com.dalnevan.uae.ui.home.navigation.navigateToRoaming
import com.dalnevan.uae.ui.home.navigation.navigateToUsageHistory
import com.dalnevan.uae.util.AccountStatusHolder
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.UserSession
import app.loading.FullScreenLoading
import app.loading.DialogDefaults
import app.nav.HomeNavHost
import kotlin.jvm.internal.Ref
import dagger.hilt.android.AndroidEntryPoint
import devices.navigation.navigateToDevicesGraph
import app.extensions.isNotNullOrEmpty
import app.extensions.toVirginError
import googlepay.PlanActionHandler as GooglePayManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.cardactions.GroupsUiState
import app.homepage.LoyaltyUiState
import app.model.marketing.NumberDetails
import alerts.ErrorPopups
import app.nav.AppNavigator
import app.nav.HomeNavState
import app.nav.rememberHomeNavState
import app.uistate.PlanDetailsStore
import app.uistate.SimNumberStore
import app.uistate.SurveyStore

/**
 * Home screen hosting the bottom navigation, the quick actions and the side menu.
 */
@AndroidEntryPoint
class UDSHomeActivity : UDSHomeBaseActivity() {

    /**
     * Injected by Hilt during super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var googlePayManager: GooglePayManager

    /**
     * replay = 1 keeps the last emitted action for a collector that subscribes later, which
     * matters because onCreate emits before Content starts collecting. With replay plus extra
     * capacity, a collector that falls behind can buffer two values. Once the buffer is full,
     * tryEmit returns false and the action is dropped.
     */
    private val events = MutableSharedFlow<HomeAction>(
        replay = 1,
        extraBufferCapacity = 1
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate because field injection of googlePayManager happens inside
        // that call.
        googlePayManager.launchCheckout(this)

        // Handles only the MB flow and survey extras here. Delivery extras are handled in
        // onNewIntent alone.
        handleIntentExtras(intent)

        // A transparent status bar together with setDecorFitsSystemWindows(false) lets content
        // draw under the status bar. StatusBarSpacer supplies the matching top inset.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including each return from a child activity opened from this
        // screen.
        AnalyticsTracker.trackScreen("9_Home")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of `intent` see the new extras. The start-tab
        // LaunchedEffect in HomeRootContent is keyed on Unit, so it has already run and does not
        // read them again.
        setIntent(intent)
        handleIntentExtras(intent)
        handleDeliveryIntent(intent)
    }

    // If the intent names a delivery screen, opens it with the operation type.
    private fun handleDeliveryIntent(intent: Intent) {
        // A missing extra returns early. Any other name falls through the when and opens nothing.
        val deviceDeliveryActivity = intent.getStringExtra("device_delivery_activity") ?: return
        when (deviceDeliveryActivity) {
            "DeliveryTrackingActivity" -> {
                startActivity(Intent(this, DeliveryTrackingActivity::class.java).apply {
                    // The operation type is copied across unchanged, so it is null when the
                    // incoming intent lacks it.
                    putExtra("EXTRA_OPERATION_TYPE", intent.getSerializableExtra("EXTRA_OPERATION_TYPE"))
                })
            }
            "DeliveryConfirmedActivity" -> {
                startActivity(Intent(this, DeliveryConfirmedActivity::class.java).apply {
                    putExtra("EXTRA_OPERATION_TYPE", intent.getSerializableExtra("EXTRA_OPERATION_TYPE"))
                })
            }
        }
    }

    /**
     * Emits the MB flow or survey request carried by the intent to [events]
     * for the ViewModel to pick up.
     */
    private fun handleIntentExtras(intent: Intent?) {
        // A null intent counts as "no MB flow" and "no survey".
        val startMbFlowEvent = intent?.getBooleanExtra("EXTRA_START_MB_FLOW", false) ?: false
        val surveyFlowEvent = intent?.getStringExtra("EXTRA_SURVEY_FLOW")

        when {
            // The MB flow wins. When both extras are present, no survey action is emitted.
            startMbFlowEvent -> {
                events.tryEmit(HomeAction.StartMbFlow)
            }
            surveyFlowEvent.isNotNullOrEmpty() -> {
                // Matches the extra against each SurveyType's event string. If nothing matches, no
                // action is emitted.
                val surveyType = SurveyType.entries.firstOrNull { it.getEvent() == surveyFlowEvent }
                surveyType?.let {
                    events.tryEmit(HomeAction.RecordSurveyNps(it))
                }
            }
        }
    }

    /**
     * Sets up the Usabilla feedback SDK for this screen.
     */
    internal fun initUsabilla(homeViewModel: UDSHomeViewModel) {
        // Called from outside this class, with a view model supplied by the caller. The SDK is
        // initialized before the fragment manager is updated and before the view model refreshes
        // its variables.
        Usabilla.debugEnabled = true
        Usabilla.initialize(this, "YOUR_LORROVIA_APP_ID")
        Usabilla.updateFragmentManager(supportFragmentManager)
        homeViewModel.updateUsabillaVariables()
    }

    private fun sendSurveyEvent(surveyType: SurveyType?, resetCampaign: Boolean) {
        // Without a survey type there is no event to send, so the method returns.
        val event = surveyType?.getEvent() ?: return
        if (resetCampaign) {
            // When the campaign must be reset, the event is sent only from the ready callback, so
            // it follows the reset instead of racing it.
            Usabilla.resetCampaignData(this, object : UsabillaReadyCallback {
                override fun onUsabillaInitialized() {
                    Usabilla.sendEvent(this@UDSHomeActivity, event)
                }
            })
        } else {
            Usabilla.sendEvent(this, event)
        }
    }

    companion object {
        /**
         * Opens the home screen with optional delivery and operation-type extras, which
         * onNewIntent turns into a delivery screen.
         */
        fun start(context: Context, operationType: SimChangeReason?, deviceDeliveryActivity: String?) {
            val intent = Intent(context, UDSHomeActivity::class.java)
            // Null arguments are still stored under their keys. getStringExtra then yields null
            // and handleDeliveryIntent returns early.
            intent.putExtra("device_delivery_activity", deviceDeliveryActivity).putExtra("EXTRA_OPERATION_TYPE", operationType)
            // CLEAR_TOP with SINGLE_TOP removes activities above an existing home instance and
            // delivers the intent to its onNewIntent instead of creating a second instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Bottom navigation layout with the quick actions, the menu and the home
     * navigation graph; selects the start tab from the launching intent.
     */
    @Composable
    fun HomeRootContent(
        uiState: AccountState,
        numbersUiState: HomeUiState,
        virginState: HomeNavState,
        loyaltyUiState: LoyaltyUiState,
        groupsUiState: GroupsUiState,
        viewModel: UDSHomeViewModel
    ) {
        // Controls whether the quick-actions editor is composed. showQuickActionEdit makes it
        // visible.
        val quickActionEditDialogState = rememberDialogState()

        // Used for the update-plan flow. A RESULT_OK return triggers a Refresh action.
        val updatePlansAfterDone =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onNumbersActivityResult(viewModel, numbersUiState, it)
            }

        // The editor receives the current and the available actions, and hands back the reordered
        // list to be saved through the view model.
        if (quickActionEditDialogState.isVisible) {
            QuickActionsEditDialog(
                quickActionEditDialogState,
                uiState.navigation.quickActions,
                uiState.navigation.availableActions
            ) { onQuickActionsReordered(viewModel, it) }
        }

        val navState = uiState.navigation
        val item = uiState.selectedMenu

        // A null selected menu falls back to Home. Each callback routes to one of the top-level
        // handlers below.
        val bottomNavigationState = buildBottomNavState(
            navigationState = navState,
            selectedMenu = item ?: BottomNavItem.Home,
            onMenuClick = { onBottomNavItemClick(virginState, it) },
            onActionClick = {
                onQuickActionClick(
                    this@UDSHomeActivity,
                    virginState,
                    viewModel,
                    groupsUiState,
                    loyaltyUiState,
                    numbersUiState,
                    updatePlansAfterDone,
                    it
                )
            },
            onSubMenuClick = { onMenuItemClick(this@UDSHomeActivity, virginState, viewModel, it) },
            onClickEdit = { showQuickActionEdit(quickActionEditDialogState) }
        )
        // Observed as state, so the bar's visibility is recomputed on every navigation.
        val currentBackStackEntry by virginState.navController.currentBackStackEntryAsState()

        NavBarLayout(
            modifier = Modifier,
            config = bottomNavigationState,
            defaultHeight = 72.dp,
            hideNavBar = !BottomBarNavigationDestinations.showBottomBar(
                currentBackStackEntry?.destination?.route
            )
        ) { bottomBarHeight ->
            Scaffold(
                topBar = { TopAppBarContent(virginState, rememberSaveable { mutableStateOf(true) }) }
            ) { _ ->
                HomeNavHost(
                    virginState = virginState,
                    googlePayManager = googlePayManager
                )
            }
        }

        // Registers the destination listener once per composition of this content.
        LaunchedEffect(Unit) {
            HomeNavDestinationListener.register(virginState, viewModel)
        }

        LaunchedEffect(Unit) {

            // API 33 and above use the typed getSerializableExtra; older versions use the untyped
            // call with a safe cast. A missing or wrong-typed value falls back to the Home route
            // in both cases.
            val homeDetailsNavRoute: NavigationRoute =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (this@UDSHomeActivity.intent?.getSerializableExtra(
                        "EXTRA_SELECTED_TAB",
                        NavigationRoute::class.java
                    ) ?: NavigationRoute.HomeNavigationRoute)
                } else {
                    (this@UDSHomeActivity.intent?.getSerializableExtra(
                        "EXTRA_SELECTED_TAB"
                    ) as? NavigationRoute
                        ?: NavigationRoute.HomeNavigationRoute)
                }

            // Picks a screen inside the chosen tab. Only "devices" under Home and "usage" under
            // Plans are recognised; any other value opens the tab's default screen.
            val intentSelectedScreen =
                this@UDSHomeActivity.intent.getStringExtra("EXTRA_DEEPLINK_SCREEN")

            // Example: EXTRA_SELECTED_TAB = PlansNavigationRoute with EXTRA_DEEPLINK_SCREEN =
            // "usage" navigates to usage history and selects Plan. With neither extra set, Home
            // opens and is selected.
            val selectedHomeTab = when (homeDetailsNavRoute) {
                is NavigationRoute.HomeNavigationRoute -> {
                    if (intentSelectedScreen == "devices") {
                        virginState.navController.navigateToDevicesGraph()
                    } else {
                        virginState.navController.navigateToHome()
                    }
                    BottomNavItem.Home
                }

                is NavigationRoute.PlansNavigationRoute -> {
                    if (intentSelectedScreen == "usage") {
                        virginState.navController.navigateToUsageHistory()
                    } else {
                        virginState.navController.navigateToPlanDetails()
                    }
                    BottomNavItem.Plan
                }

                is NavigationRoute.RoamingNavigationRoute -> {
                    virginState.navController.navigateToRoaming()
                    BottomNavItem.Roaming
                }

                is NavigationRoute.PaymentsNavigationRoute -> {
                    virginState.navController.navigateToPayment(homeDetailsNavRoute.paymentPreferenceTab)
                    BottomNavItem.Payments
                }

                else -> {
                    virginState.navController.navigateToHome()
                    BottomNavItem.Home
                }
            }
            // Syncs the highlighted bar item with the screen just opened. The navigation calls
            // above do not set it.
            viewModel.selectBottomNav(selectedHomeTab)

        }
    }

    @Composable
    override fun Content() {
        SystemBarColorChanger(Color.Transparent, Color.Transparent, false)
        val viewModel = hiltViewModel<UDSHomeViewModel>()
        val virginState = rememberHomeNavState(mainViewModel = viewModel)
        // The State objects are kept as well as their delegated values, so setupView can read
        // current values later instead of the values captured at launch.
        val accountState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val uiState by accountState
        val homeState = SimNumberStore.uiStateFlow.collectAsStateWithLifecycle()
        val numbersUiState by homeState
        val loyaltyUiState by viewModel.loyaltyStateFlow.collectAsStateWithLifecycle()
        val groupsUiState by viewModel.groupsStateFlow.collectAsStateWithLifecycle()
        val setupUiState by SurveyStore.uiStateFlow.collectAsStateWithLifecycle()
        val terminationProgressState = rememberDialogState()
        val cancelTerminationProgressState = rememberDialogState()
        // A mutable holder remembered across recompositions. The termination result callback reads
        // element when the result arrives, so it sees whatever number was stored there after
        // composition.
        val numberForTermination = remember { Ref.ObjectRef<NumberDetails>() }

        // Last step of the chain: a RESULT_OK here sends CancelTermination for the stored number.
        val confirmCancelTermination =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onTerminationResult(viewModel, numberForTermination.element, it)
            }

        // First step of the chain: a RESULT_OK here opens the termination-canceled screen through
        // confirmCancelTermination.
        val terminationResultLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onCancelTerminationResult(virginState, confirmCancelTermination, it)
            }
        // A RESULT_OK here shows a brief confirmation that the fingerprint was connected.
        val setupResultCode =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onFingerprintResult(virginState, it)
            }

        HomeRootContent(
            uiState,
            numbersUiState,
            virginState,
            loyaltyUiState,
            groupsUiState,
            viewModel
        )

        // Re-evaluated on every recomposition, so the loading overlay follows uiState.loading
        // exactly.
        if (uiState.loading)
            terminationProgressState.show()
        else
            terminationProgressState.hide()

        // While message stays non-null the dialog is shown again on each recomposition. Dismissing
        // it sends DismissDialog to the view model.
        if (uiState.message != null)
            cancelTerminationProgressState.show()
        else
            cancelTerminationProgressState.hide()

        if (terminationProgressState.isVisible)
            DialogDefaults.FullScreenLoading(terminationProgressState)

        if (cancelTerminationProgressState.isVisible)
            // A null message maps to a null error. This branch runs only while the dialog is
            // visible, and that follows a non-null message.
            ErrorPopups.showErrorDialog(
                context = virginState.context,
                error = uiState.message?.toVirginError(),
                dialogState = cancelTerminationProgressState,
                onDismissed = {
                    onNoticeDismissed(viewModel)
                },
            )

        LaunchedEffect(Unit) {
            // Runs once and receives every launcher plus the shared number holder, so setup code
            // can start these flows and fill the holder.
            setupView(viewModel, this@UDSHomeActivity, virginState, setupResultCode, numberForTermination, terminationResultLauncher, homeState, accountState)
        }

        // Re-runs only when the survey type changes, so the same type arriving twice sends one
        // event. A null type sends nothing.
        LaunchedEffect(setupUiState.surveyType) {
            sendSurveyEvent(setupUiState.surveyType, setupUiState.resetCampaign)
        }

        LaunchedEffect(Unit) {
            // Forwards each intent-derived action, including a replayed one, for as long as this
            // composition lives.
            events.collect { event ->
                viewModel.proceed(event)
            }
        }
    }

    @Composable
    private fun StatusBarSpacer(color: Color) {
        // Its height equals the status bar inset, filling the area left uncovered by the
        // edge-to-edge setup. zIndex 4 draws it above lower siblings.
        Spacer(
            modifier = Modifier
                .background(color)
                .zIndex(4f)
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .fillMaxWidth()
        )
    }

    @Composable
    private fun TopAppBarContent(virginState: HomeNavState, isOnHomePage: MutableState<Boolean>) {
        // When false, no top bar is drawn at all, including the status bar spacer.
        if (isOnHomePage.value) {
            Column {
                StatusBarSpacer(AppColors.beigePink)
                TopAppBar(
                    title = HomeComposables.titleContent,
                    navigationIcon = { BackButtonContent(virginState, this@UDSHomeActivity).Content() },
                    backgroundColor = AppColors.beigePink,
                )
            }
        }
    }
}

private fun onNumbersActivityResult(
    viewModel: UDSHomeViewModel,
    numbersUiState: HomeUiState,
    it: ActivityResult
) {
    // Only a successful return refreshes. A cancelled flow leaves the state as it is.
    if (it.resultCode == RESULT_OK)
        viewModel.proceed(HomeAction.Refresh)
}

private fun onQuickActionsReordered(viewModel: UDSHomeViewModel, it: List<NavigationItem>) {
    viewModel.proceed(HomeAction.SaveQuickActions(it))
}

private fun onBottomNavItemClick(
    virginState: HomeNavState,
    it: BottomNavItem
) {
    // Each item except Menu logs a bottom_navbar event with an id and its title before it
    // navigates.
    when (it) {
        BottomNavItem.Home -> {
            AnalyticsTracker.logEvent2(
                "bottom_navbar",
                AnalyticsParam("item_id", "home"),
                AnalyticsParam("item_text", BottomNavItem.Home.title)
            )
            virginState.navController.navigateToHome()
        }

        BottomNavItem.Menu -> {
            //Nothing to do
        }

        BottomNavItem.Payments -> {
            AnalyticsTracker.logEvent2(
                "bottom_navbar",
                AnalyticsParam("item_id", "payments"),
                AnalyticsParam("item_text", BottomNavItem.Payments.title)
            )
            // Opens payments with no preference tab, unlike the start-tab path, which passes one
            // from the intent.
            virginState.navController.navigateToPayment()
        }

        BottomNavItem.Plan -> {
            AnalyticsTracker.logEvent2(
                "bottom_navbar",
                AnalyticsParam("item_id", "plan"),
                AnalyticsParam("item_text", BottomNavItem.Plan.title)
            )
            virginState.navController.navigateToPlanDetails()
        }

        BottomNavItem.Roaming -> {
            AnalyticsTracker.logEvent2(
                "bottom_navbar",
                AnalyticsParam("item_id", "roaming"),
                AnalyticsParam("item_text", BottomNavItem.Roaming.title)
            )
            virginState.navController.navigateToRoaming()
        }
    }
}

private fun onQuickActionClick(
    activity: UDSHomeActivity,
    virginState: HomeNavState,
    viewModel: UDSHomeViewModel,
    groupsUiState: GroupsUiState,
    loyaltyUiState: LoyaltyUiState,
    numbersUiState: HomeUiState,
    updatePlansAfterDone: ManagedActivityResultLauncher<Intent, ActivityResult>,
    it: NavigationItem
) {
    // item_id is the localized title string, so the logged value depends on the device language.
    AnalyticsTracker.logEvent2(
        "Menu_quick_action",
        AnalyticsParam("item_id", activity.getString(it.title)),
    )

    // Items that need loaded data show the generic error popup when that data is missing instead
    // of opening a screen with partial state.
    when (it) {
        is NavigationItem.PlanDetails -> {
            // Requires both an account status and a session id. Either being null shows the error
            // popup.
            if (AccountStatusHolder.getAccountStatus() != null && UserSession.getSessionId() != null)
                virginState.navController.navigateToPlanDetails()
            else
                ErrorPopups.showListDialog(virginState.context, R.string.Generic_ErrorPopup_361_Label_Title, R.string.Generic_ErrorPopup_361_Label_Body, R.string.Generic_ErrorPopup_361_Button_Close)
        }

        NavigationItem.Recharge -> {
            viewModel.proceed(HomeAction.RechargeRequested)
        }

        is NavigationItem.Groups -> {
            if (groupsUiState.groupsSummaryDetails != null) {
                // Example: owner count 1 and member count 0 opens that one group directly. Owner 1
                // with member 2, or owner 0, opens the groups list.
                if (groupsUiState.groupsSummaryDetails.getOwnerGroupCount() > 0 && groupsUiState.groupsSummaryDetails.getMemberGroupCount() == 0) {
                    AppNavigator.openGroupDetails(
                        virginState.context,
                        groupsUiState.ownerGroup,
                        groupsUiState.groupType,
                        groupsUiState.groupsSummaryDetails
                    )
                } else {
                    AppNavigator.openGroupsList(virginState.context, groupsUiState.groupsSummaryDetails)
                }
            } else
                ErrorPopups.showListDialog(virginState.context, R.string.Generic_ErrorPopup_361_Label_Title, R.string.Generic_ErrorPopup_361_Label_Body, R.string.Generic_ErrorPopup_361_Button_Close)
        }

        NavigationItem.MobileBroadband -> {
            viewModel.proceed(HomeAction.StartMbFlow)
        }

        is NavigationItem.Loyalty -> {
            // Needs both the profile and the tiers. Missing either one shows the error popup.
            if (loyaltyUiState.profile != null && loyaltyUiState.tiers != null) {
                AppNavigator.openLoyalty(
                    virginState.context,
                    loyaltyUiState.profile,
                    loyaltyUiState.tiers
                )
            } else
                ErrorPopups.showListDialog(virginState.context, R.string.Generic_ErrorPopup_361_Label_Title, R.string.Generic_ErrorPopup_361_Label_Body, R.string.Generic_ErrorPopup_361_Button_Close)
        }

        NavigationItem.MyNumbers -> {
            // Checks the current number but passes the account summary to the numbers screen.
            if (numbersUiState.currentNumber != null)
                AppNavigator.openNumbersManagement(
                    virginState.context,
                    numbersUiState.accountSummary
                )
            else
                ErrorPopups.showListDialog(virginState.context, R.string.Generic_ErrorPopup_361_Label_Title, R.string.Generic_ErrorPopup_361_Label_Body, R.string.Generic_ErrorPopup_361_Button_Close)
        }

        NavigationItem.AddNumber -> {
            viewModel.proceed(HomeAction.FetchAddSimFlow)
        }

        is NavigationItem.Offers -> {
            AppNavigator.openInboxOffers(virginState.context)
        }

        is NavigationItem.MyAccount -> {
            if (AccountStatusHolder.getAccountStatus() != null)
                AppNavigator.openProfile(virginState.context)
            else
                ErrorPopups.showListDialog(virginState.context, R.string.Generic_ErrorPopup_361_Label_Title, R.string.Generic_ErrorPopup_361_Label_Body, R.string.Generic_ErrorPopup_361_Button_Close)
        }

        is NavigationItem.Services -> {
            AppNavigator.openAddons(virginState.context)
        }

        is NavigationItem.ShareCredit -> {
            AppNavigator.openCreditSharing(virginState.context)
        }

        is NavigationItem.ShareData -> {
            AppNavigator.openDataSharing(virginState.context)
        }

        is NavigationItem.SupportChat -> {
            AppNavigator.openChat(virginState.context)
        }

        is NavigationItem.UpdatePlan -> {
            // Reads the store's current value at click time, not a collected state. The launcher
            // makes the screen refresh when the plan update returns RESULT_OK.
            val isBundleAndPay = PlanDetailsStore.uiStateFlow.value.isUpgradePlan
            AppNavigator.openUpdatePlan(virginState.context, isBundleAndPay, updatePlansAfterDone)
        }
    }
}

private fun onMenuItemClick(
    activity: UDSHomeActivity,
    virginState: HomeNavState,
    viewModel: UDSHomeViewModel,
    it: BottomBarItem
) {
    // As with quick actions, the logged item_id is the localized title.
    AnalyticsTracker.logEvent2(
        "Menu_list",
        AnalyticsParam("item_id", activity.getString(it.titleRes)),
    )
    // Profile and Account open the same screen. Items not listed fall into the empty else branch
    // and do nothing.
    when (it) {
        BottomBarItem.Profile -> {
            AppNavigator.openProfile(virginState.context)
        }

        BottomBarItem.Offers -> {
            AppNavigator.openInboxOffers(virginState.context)
        }

        // The screens the home names for these elsewhere: research lab home, support (contact us), my account.
        BottomBarItem.ResearchLab -> {
            AppNavigator.openResearchLabHome(virginState.context)
        }

        BottomBarItem.Support -> {
            AppNavigator.openContactUs(virginState.context)
        }

        BottomBarItem.Account -> {
            AppNavigator.openProfile(virginState.context)
        }

        BottomBarItem.Help -> {
            AppNavigator.openHelpCenterList(virginState.context)
        }

        BottomBarItem.Settings -> {
            AppNavigator.openSettings(virginState.context)
        }

        // Signs out immediately, unlike SignOut below, which asks first.
        BottomBarItem.QuickSignOut -> {
            viewModel.proceed(HomeAction.SignOut)
        }

        BottomBarItem.About -> {
            AppNavigator.openSustainability(virginState.context)
        }

        BottomBarItem.Accessibility -> {
            // An information popup whose primary button opens the system accessibility settings.
            ErrorPopups.showListDialog(
                context = virginState.context,
                titleRes = R.string.s10_27_1_Accessibility_InfoPopup_Label_Title,
                bodyRes = R.string.s10_27_1_Accessibility_InfoPopup_Label_Body,
                primaryRes = R.string.s10_27_1_Accessibility_InfoPopup_Button_TakeMeThere,
                onPrimaryClick = { openAccessibilitySettings(virginState) },
                secondaryRes = R.string.s10_27_1_Accessibility_InfoPopup_Button_Close
            )
        }

        // Confirmation popup: only the primary button sends SignOut, and cancel just closes it.
        BottomBarItem.SignOut -> {
            ErrorPopups.showListDialog(
                context = virginState.context,
                titleRes = R.string.btn_sign_out,
                bodyRes = R.string.message_sign_out,
                primaryRes = R.string.btn_sign_out,
                onPrimaryClick = { onSignOutConfirmed(viewModel) },
                secondaryRes = R.string.btn_cancel
            )
        }

        else -> {}
    }
}

private fun openAccessibilitySettings(virginState: HomeNavState) {
    AppNavigator.openAccessibilitySettings(virginState.context)
}

private fun onSignOutConfirmed(viewModel: UDSHomeViewModel) {
    viewModel.proceed(HomeAction.SignOut)
}

private fun showQuickActionEdit(quickActionEditState: DialogState) {
    quickActionEditState.show()
}

private fun onTerminationResult(
    viewModel: UDSHomeViewModel,
    numberForTermination: NumberDetails?,
    it: ActivityResult
) {
    // numberForTermination can be null if the holder was never filled. It is passed on as is.
    if (it.resultCode == RESULT_OK) {
        viewModel.proceed(HomeAction.CancelTermination(numberForTermination))
    }
}

private fun onCancelTerminationResult(
    virginState: HomeNavState,
    confirmCancelTermination: ManagedActivityResultLauncher<Intent, ActivityResult>,
    it: ActivityResult
) {
    // Hands the confirm launcher to the next screen, so its result reaches onTerminationResult.
    if (it.resultCode == RESULT_OK) {
        AppNavigator.openTerminationCanceled(virginState.context, confirmCancelTermination)
    }
}

private fun onFingerprintResult(
    virginState: HomeNavState,
    it: ActivityResult
) {
    // A body-only popup with no title or button, shown for 2000 ms. Any other result shows
    // nothing.
    if (it.resultCode == RESULT_OK) {
        ErrorPopups.showListDialog(
            context = virginState.context,
            titleRes = null,
            bodyRes = R.string.label_fingerprint_connected,
            primaryRes = null,
            duration = 2000L
        )
    }
}

private fun onNoticeDismissed(viewModel: UDSHomeViewModel) {
    // Only notifies the view model. Whether the dialog stays hidden depends on uiState.message
    // becoming null.
    viewModel.proceed(HomeAction.DismissDialog)
}
