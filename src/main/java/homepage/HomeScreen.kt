/*
 * Draws the home screen and routes every user action on it to the holder that owns the affected
 * data. HomeScreen collects eleven state streams, builds one HomeScreenListener and one
 * NotificationListener, and hands ten of those states plus both listeners to renderHomeContent,
 * which only lays out the cards. Listener callbacks do one of four things: send a HomeIntent to
 * the screen's view model, send a HomeAction to the HomeNavState's mainViewModel, open another
 * screen through AppNavigator, or show a popup. Screens opened for a result report back through
 * activity-result launchers, which refetch plan or wallet data or post a refresh event.
 * Pull-to-refresh, a resume check and a one-shot event collector keep the sections current.
 */
package homepage

import app.model.marketing.NumberDetails as PhoneNumber
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.styles.ListLayout as ButtonOrientation
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.feature.devices.view.widget.MyDevicesWidgetUiState
import com.dalnevan.uae.fragment.WalletBreakdownDialogFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.GradientBrushes
import com.dalnevan.uae.uds.PullToRefreshWrapper
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.CountryListDialog as ObteRexPopup
import com.dalnevan.uae.ui.home.HomeAction
import app.cardactions.HomeEvent
import com.dalnevan.uae.ui.home.HomeUiState
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.util.UserProfileStore
import com.dalnevan.uae.util.copyToClipboard
import com.dalnevan.uae.util.formatDateLong
import com.dalnevan.uae.util.AnalyticsTracker.logEvent2 as logEvent
import app.datetime.daysUntil
import devicedto.DeviceCategory
import devices.navigation.showDeviceCategories
import app.ui.placeholder.PlaceholderBlurState as Popups
import app.ui.placeholder.FullScreenLoading
import org.greenrobot.eventbus.EventBus
import app.extensions.runIf as runIfTrue
import app.home.domain.GroupButtonType as GroupType
import com.dalnevan.uae.domain.models.home.notification.Notification as HomeNotification
import kotlinx.coroutines.launch
import listeners.NotificationListener
import app.nav.AppNavigator
import app.nav.HomeNavState
import mq.HomeNotificationDetails as NotificationsSection
import app.ui.dornetix.DorneTixHomeScreen as DorneTixHomeScreenCard
import ui.planDetails.PlanDetailsUiState
import alerts.ErrorDialogs as PopupHelper
import app.uistate.SimNumberStore
import app.uistate.PlanDetailsStore
import app.ui.home.HomeWalletContent as WalletCard
import com.dalnevan.uae.uds.components.GridLayout as VerticalGrid
import app.home2.HomeLoyaltyContent as LoyaltyCard
import app.home.HomeMarketingCard as MarketingCardSection
import com.dalnevan.uae.ui.home.homepage.groups.showGroupsCard as GroupsCard
import services.ServiceStatusCard as ServicesSection
import homescreen.HomeMyDevicesSection as MyDevicesCard
import homescreen.HomeDeviceSection as MobileBroadbandCard
import homescreen.HomeLocationSection as MobileBroadbandDeviceCard
import app.homepage.HomeScreenViewModel
import app.homepage.HomeIntent
import app.homepage.HomeScreenListener
import plancard.PlanDetailsContent
import numberscard.NumbersContent
import app.homepage.NotificationUiState
import app.cardactions.HomeMarketingDetailsUiState as MarketingCardUiState
import app.cardactions.GroupsUiState
import app.cardactions.MobileBroadbandUiState
import app.cardactions.ServicesUiState
import app.cardactions.WalletUiState
import app.homepage.LoyaltyUiState

/**
 * Collects state from three sources: this screen's view model, the shared NumbersStore and
 * PlanDetailsStore objects, and the homeViewModel held by virginState. Actions for each piece of
 * state must go back to the holder it came from. Loyalty and groups, for example, are dispatched
 * to virginState.mainViewModel.
 */
@Composable
fun HomeScreen(virginState: HomeNavState) {
    // Captured once per composition; every navigator call and every string lookup in the listeners
    // below use this context.
    val context = LocalContext.current
    val viewModel: HomeScreenViewModel = hiltViewModel()

    // Each flow is collected with collectAsStateWithLifecycle, so collection stops while the
    // lifecycle is below STARTED. The delegated values are read at the moment a callback runs, not
    // when the listener was built.
    val notificationUiState by viewModel.notificationsStateFlow.collectAsStateWithLifecycle()
    val marketingCardUiState by viewModel.marketingCardStateFlow.collectAsStateWithLifecycle()
    // These two states are read straight from SimNumberStore and PlanDetailsStore rather than from
    // a view model. The resume check further down reads the same stores through getUiState().
    val numbersUiState by SimNumberStore.uiStateFlow.collectAsStateWithLifecycle()
    val planDetailsUiState by PlanDetailsStore.uiStateFlow.collectAsStateWithLifecycle()
    val walletCardUiState by viewModel.walletCardStateFlow.collectAsStateWithLifecycle()
    val mobileBroadbandUiState by viewModel.broadbandStateFlow.collectAsStateWithLifecycle()
    // cancelPlanStateFlow is used here only for its isLoading flag, which drives the full-screen
    // loading overlay. It is not passed on to renderHomeContent.
    val loadingUiState by viewModel.cancelPlanStateFlow.collectAsStateWithLifecycle()
    val servicesUiState by viewModel.servicesStateFlow.collectAsStateWithLifecycle()
    val loyaltyUiState by virginState.mainViewModel.loyaltyStateFlow.collectAsStateWithLifecycle()
    val groupsUiState by virginState.mainViewModel.groupsStateFlow.collectAsStateWithLifecycle()
    // This state is taken from getDeviceWidgetStateFlow() rather than a property, and it feeds
    // MyDevicesCard in the grid.
    val myDevicesWidgetUiState by viewModel.getDeviceWidgetStateFlow().collectAsStateWithLifecycle()

    // Despite its name, showBreakdownDialog backs the loading overlay; the wallet breakdown is
    // shown separately in onBalanceClicked. isLevel2Detail controls the ObteRexPopup.
    val showBreakdownDialog = rememberDialogState()
    val isLevel2Detail = rememberDialogState()
    // Runs on every recomposition, so the overlay follows isLoading. true calls show() and false
    // calls dismiss().
    if (loadingUiState.isLoading) showBreakdownDialog.show()
    else if (!loadingUiState.isLoading) showBreakdownDialog.dismiss()

    if (showBreakdownDialog.isVisible) {
        // The overlay receives its own dialog state, so it can dismiss itself as well as being
        // dismissed by the check above.
        Popups.FullScreenLoading(showBreakdownDialog)
    }

    if (isLevel2Detail.isVisible) {
        // Shown with CountryListType.ALL_COUNTRIES once onObteRexClicked calls
        // isLevel2Detail.show(). The popup receives the same state object, so it can hide itself.
        ObteRexPopup(null, CountryListType.ALL_COUNTRIES, isLevel2Detail)
    }

    // This launcher is shared by every renew, change-plan, pause and auto-renew flow. Only
    // RESULT_OK triggers a plan refresh; a cancelled screen leaves the plan card as it is.
    val updatePlanAfterDone =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                virginState.scope.launch {
                    // If no SIM is selected yet, nothing is sent and the plan card keeps its
                    // current data. fetchPlanDetails follows the same path.
                    numbersUiState.selectedSimDetails?.let { PlanDetailsStore.sendSimDetails(it) }
                }
            }
        }

    // Used only after the user confirms the disable-auto-renewal popup and the update-plan screen
    // returns RESULT_OK.
    val onDisableAutoRenewal =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The order is data, local, then international plan id, read from the plan state
                // current at the time the result arrives.
                val updatedPlans = listOf(
                    planDetailsUiState.dataPlan.planId,
                    planDetailsUiState.localPlan.planId,
                    planDetailsUiState.intPlan.planId
                )
                // The selected SIM and the product id can both be null here; the ChangePlan intent
                // receives them as they are.
                viewModel.proceed(
                    HomeIntent.ChangePlan(
                        numbersUiState.selectedSimDetails,
                        updatedPlans,
                        planDetailsUiState.extendedDetails?.product?.productId
                    )
                )
            }
        }

    // Only onTopUpClicked uses this launcher. A successful recharge refetches the wallet card for
    // the selected SIM.
    val walletRefreshLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.proceed(HomeIntent.FetchWalletCard(numbersUiState.selectedSimDetails))
            }
        }

    // A new listener object is built on every recomposition. Because checkCredit is initialised
    // inside it during composition, its launcher is registered in the same call order each time.
    val homeListener = object : HomeScreenListener {
        // Receives results from the one-country-call service, which both DorneTix callbacks open.
        // RESULT_OK posts a RefreshEvent on the default EventBus, and any other result code is
        // ignored.
        private val checkCredit =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when {
                    // 1751 asks for the international add-ons to be opened
                    result.resultCode == 1751 -> {
                        // Goes through this listener's own onAddOnClicked, so the add-ons screen
                        // opens exactly as it does when tapped from the card.
                        this.onAddOnClicked(PlanType.VOICE_INTERNATIONAL)
                    }

                    result.resultCode == Activity.RESULT_OK -> {
                        EventBus.getDefault().post(ui.RefreshEvent())
                    }
                }
            }

        override fun onDorneTixOpen(dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState) {
            // Passing checkCredit means the service's result comes back to the when block above.
            AppNavigator.openOneCountryCallService(
                context, dorneTixHomeScreeCardUiState, checkCredit
            )
        }
        override fun onAddOnClicked(planType: PlanType) {
            // The planType argument is not forwarded; every call opens the same add-ons screen.
            AppNavigator.openAddons(
                context
            )
        }
        // Unlike onDorneTixOpen, this dispatches OneCountryGet before navigating.
        override fun onDorneTixGet(dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState) {
            // The view model is told about the card click before navigation starts. Apart from
            // that, this matches onDorneTixOpen, including the checkCredit launcher.
            viewModel.proceed(HomeIntent.DorneTixCardClicked)
            AppNavigator.openOneCountryCallService(
                context, dorneTixHomeScreeCardUiState, checkCredit
            )
        }
        override fun onMarketingCardClicked() {
            // Reads uri from the marketing state at tap time, so it always uses the latest card
            // that was loaded.
            AppNavigator.openUri(
                context, marketingCardUiState.uri, false
            )
        }
        override fun onRetryMarketingCard() {
            // Retries only the marketing card. onRetry below sends a full Refresh to the screen
            // view model.
            viewModel.proceed(HomeIntent.FetchMarketingCard)
        }
        override fun onRetry() {
            viewModel.proceed(HomeIntent.Refresh)
        }
        override fun onDeviceHelpClicked() {
            // The event is logged before navigation, so it is recorded even if the article fails
            // to open.
            logEvent("MBB_DeviceHelp_Clicked")
            AppNavigator.openHelpCenterArticle(
                context, "why-is-my-internet-slow"
            )
        }


        override fun onCloseCardClicked() {
            // Dismissing is handled as an intent, so the view model decides whether the card
            // disappears from marketingCardUiState.
            viewModel.proceed(HomeIntent.DismissMarketingCard)
        }

        override fun onRetryLoyalty() {
            // Loyalty data belongs to mainViewModel, so the retry goes there. It passes the SIM
            // that is selected now, which may be null.
            virginState.mainViewModel
                .proceed(HomeAction.FetchLoyaltyCombineData(numbersUiState.selectedSimDetails))
        }

        override fun onBalanceClicked(balance: Balance) {
            // The dialog state starts visible (true), so the sheet shows as soon as PopupHelper
            // hosts this content, and back press closes it.
            PopupHelper.showComposeContent(context) {
                val dialogState = rememberDialogState(true)
                if (dialogState.isVisible) {
                    Popups.FullScreen(
                        Modifier.wrapContentHeight(),
                        dialogState,
                        contentPadding = PaddingValues(),
                        dismissOnBackPress = true,
                    ) {
                        // The fragment gets the tapped balance under "ARG_BALANCE" and is pinned
                        // to the bottom of the full-screen popup. bundleOf throws for types a
                        // Bundle cannot hold, so Balance must be storable in one.
                        AndroidFragment<WalletBreakdownDialogFragment>(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth(),
                            arguments = bundleOf("ARG_BALANCE" to balance),
                        )
                    }
                }
            }
        }

        override fun onRetryServices() {
            // Sends the same intent as onRetrySubscriptions below; both reload the services state
            // used by the services and DorneTix cards.
            viewModel.proceed(HomeIntent.FetchServices(numbersUiState.selectedSimDetails))
        }

        override fun onNumbersClicked() {
            AppNavigator.openMyNumbers(context)
        }

        override fun onPlanExtraDetailsClicked(details: PlanExtraDetails) {
            // PlanExtraDetails is handed straight to the device-details screen; nothing is fetched
            // first.
            AppNavigator.openDeviceDetails(context, details)
        }

        override fun onRetryNumbers() {
            // A numbers retry asks mainViewModel for the SIM list again. The numbers state itself
            // is read from SimNumberStore.
            virginState.mainViewModel.proceed(HomeAction.FetchSimDetails)
        }

        override fun onRetryMobileBroadband() {
            // Broadband details are fetched through mainViewModel for the selected SIM, but they
            // are displayed from the screen view model's broadbandStateFlow.
            virginState.mainViewModel
                .proceed(HomeAction.FetchBroadBandDetails(numbersUiState.selectedSimDetails))
        }
        override fun onOpenBroadbandClicked() {
            // Starting the broadband flow is left to mainViewModel; this screen passes no SIM or
            // device details.
            virginState.mainViewModel
                .proceed(HomeAction.StartMbFlow)
        }
        override fun onCopyImeiClicked(imei: String) {
            // The IMEI is copied unchanged, and the localized toast text confirms the copy.
            copyToClipboard(
                context,
                context.getString(R.string.s9_HomeScreen_MBBDeviceCard_Toast_IMEICopied),
                imei
            )
        }

        override fun onGroupsButtonClicked(buttonType: GroupType) {
            logEvent("Homepage_GroupsCard_clicked")
            // The analytics event above is logged for every button type, before the branch runs.
            when (buttonType) {
                GroupType.MANAGE_GROUP -> {
                    // Opens the owner group directly only when the user owns groups and belongs to
                    // none. For example, owner 1 and member 0 opens details; owner 1 and member 2,
                    // or owner 0, opens the list.
                    if ((groupsUiState.ownerGroupCellValue > 0) && (groupsUiState.memberGroupCellValue == 0)) {
                        AppNavigator.openGroupDetails(
                            context,
                            groupsUiState.ownerGroup,
                            groupsUiState.groupType,
                            groupsUiState.groupsSummaryDetails
                        )
                    } else
                        AppNavigator.openGroupsList(
                            context,
                            groupsUiState.groupsSummaryDetails
                        )
                }

                GroupType.MANAGE_OWNER_GROUP -> {
                    // Always opens the owner group, whatever the member count.
                    AppNavigator.openGroupDetails(
                        context,
                        groupsUiState.ownerGroup,
                        groupsUiState.groupType,
                        groupsUiState.groupsSummaryDetails
                    )
                }


                GroupType.CREATE -> {
                    // Creating a group starts on the info screen, with the summary so it can show
                    // existing groups.
                    AppNavigator.openGroupsInfo(
                        context,
                        groupsUiState.groupsSummaryDetails
                    )
                }
            }

        }

        override fun onCancelHibernationClicked() {
            val cancelHibernationTitle =
                context.getString(R.string.s5_8_PlanDetails_CancelHibernationPopup_Label_Title)

            // The auto-resume date is formatted with formatDateLong and placed into the localized
            // body text.
            val cancelHibernationText = context.getString(
                R.string.s5_8_PlanDetails_CancelHibernationPopup_Label_Text,
                formatDateLong(
                    planDetailsUiState.autoResumePlanDate
                )
            )

            val cancelButton =
                context.getString(R.string.s5_8_PlanDetails_CancelHibernationPopup_Button_Cancel)

            val goBackButton =
                context.getString(R.string.s5_8_PlanDetails_CancelHibernationPopup_Button_Confirm)


            // The string named goBackButton (the popup's Confirm label) goes in the first button
            // slot, which is wired to CancelSchedulePause. cancelButton is passed with no action.
            PopupHelper.showBulletedDialog(
                context,
                cancelHibernationTitle,
                cancelHibernationText,
                goBackButton,
                {
                    viewModel.proceed(
                        HomeIntent.CancelSchedulePause(numbersUiState.selectedSimDetails)
                    )
                },
                cancelButton,
                orientation = ButtonOrientation.Horizontal
            )
        }

        override fun onCopyNumberClicked(number: String) {
            // Spaces are removed before copying, so "12 34 56" goes to the clipboard as "123456".
            // The toast text comes from resources.
            copyToClipboard(
                context,
                context.getString(R.string.s9_HomeScreen_MBBDeviceCard_Toast_NumberCopied),
                number.replace(" ", "")
            )
        }

        override fun onRenewPlanClicked() {
            // The age check comes first: a user under the recurring-payment age always gets manual
            // payment with the second flag true, whatever the plan type.
            if (UserProfileStore.getUserProfile().isUnderRecurringPaymentAge()) {
                AppNavigator.openManualPayment(
                    context,
                    false,
                    true,
                    updatePlanAfterDone
                )
            }
            else {
                // Otherwise, a non-PAYG plan goes to manual payment with both flags false, and a
                // PAYG plan goes to recharge. All three routes return through updatePlanAfterDone.
                if (!planDetailsUiState.isPAYG) {
                    AppNavigator.openManualPayment(
                        context,
                        false,
                        false,
                        updatePlanAfterDone
                    )
                } else {
                    AppNavigator.openRechargeNow(
                        context,
                        updatePlanAfterDone
                    )
                }

            }
        }

        override fun onChangePlanClicked(isRenewal: Boolean) {
            // isUpgradePlan is passed on as the boolean argument; the isRenewal parameter does not
            // change the route.
            if (planDetailsUiState.isUpgradePlan) {
                AppNavigator.openUpdatePlan(
                    context, true,
                    updatePlanAfterDone
                )
            } else {
                AppNavigator.openUpdatePlan(
                    context,
                    false,
                    updatePlanAfterDone
                )
            }
        }

        override fun onLoyaltyClicked(profile: LoyaltyProfile, tiers: LoyaltyTiers) {
            // Profile and tiers come from the card that was tapped, not from the loyalty state in
            // this composable.
            AppNavigator.openLoyalty(
                context, profile, tiers
            )
        }

        override fun onCancelPlanChangeClicked() {
            logEvent("10.8.18.1_Homepage_Cancel_PlanUpdate_Clicked")
            val cancelTitle =
                context.getString(
                    R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Label_Title
                )
            // The scheduled action date is formatted with formatDateLong and placed into the body
            // text.
            val cancelMsg = context.getString(
                R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Label_Body,
                formatDateLong(
                    planDetailsUiState.scheduleActionData
                )
            )
            val cancelButton =
                context.getString(
                    R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_Confirm
                )
            val changeButton =
                context.getString(
                    R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_ChangePlan
                )
            val abortButton =
                context.getString(
                    R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_Cancel
                )

            // This dialog has three buttons: confirm cancels the scheduled update, change opens
            // the update-plan flow, and abort only closes. Each choice that does something logs
            // its own analytics event.
            PopupHelper.showBulletedDialog(
                context,
                cancelTitle,
                cancelMsg,
                cancelButton,
                {
                    logEvent("10.8.18.1_Homepage_Cancel_PlanUpdate_Confirmed")
                    // The SIM is read when the button is pressed, not when the dialog was built.
                    viewModel.proceed(
                        HomeIntent.CancelPlanUpdate(
                            numbersUiState.selectedSimDetails
                        )
                    )
                },
                changeButton,
                {
                    logEvent("10.8.18.1_Homepage_Cancel_ChangePlan_Confirmed")
                    // Same routing as onChangePlanClicked, repeated here so the dialog's change
                    // button behaves like the card's button.
                    if (planDetailsUiState.isUpgradePlan) {
                        AppNavigator.openUpdatePlan(context, true, updatePlanAfterDone)
                    } else {
                        AppNavigator.openUpdatePlan(context, false, updatePlanAfterDone)
                    }
                },
                abortButton
            )
        }

        override fun fetchPlanDetails() {
            // Runs in the HomeNavState's coroutine scope. If there is no selected SIM, nothing
            // happens.
            virginState.scope.launch {
                numbersUiState.selectedSimDetails?.let { PlanDetailsStore.sendSimDetails(it) }
            }
        }

        override fun onObteRexClicked() {
            // Only sets the dialog state; the ObteRexPopup itself is composed near the top of
            // HomeScreen.
            isLevel2Detail.show()
        }

        override fun onRetrySubscriptions() {
            viewModel.proceed(
                HomeIntent.FetchServices(numbersUiState.selectedSimDetails)
            )
        }

        override fun onNumberClicked(number: PhoneNumber) {
            // The selection is sent to mainViewModel before navigating. The management screen
            // receives the full response from SimNumberStore, not just this number.
            virginState.mainViewModel
                .proceed(HomeAction.SelectedNewNumber(number))
            AppNavigator.openNumbersManagement(context, SimNumberStore.getSimDetailsResponse())
        }


        override fun onTopUpClicked() {
            // walletRefreshLauncher refetches the wallet card when the recharge screen returns
            // RESULT_OK.
            AppNavigator.openRecharge(
                context, walletRefreshLauncher
            )
        }

        override fun onPromotionsClicked() {
            AppNavigator.openInboxOffers(context)
        }

        override fun onNumberEdit(number: PhoneNumber) {
            // Both onNumberEdit and onNumberOptionsClicked look up the number's SIM details in
            // SimNumberStore and open manage-SIM through mainViewModel.
            virginState.mainViewModel
                .proceed(HomeAction.OpenManageSim(SimNumberStore.findSimDetailsFor(number)))
        }

        override fun onNumberOptionsClicked(number: PhoneNumber) {
            virginState.mainViewModel
                .proceed(HomeAction.OpenManageSim(SimNumberStore.findSimDetailsFor(number)))
        }

        override fun onNumberSelected(number: PhoneNumber) {
            // Unlike onNumberClicked, this changes the selection without leaving the screen.
            virginState.mainViewModel
                .proceed(HomeAction.SelectedNewNumber(number))
        }

        override fun onPausePlanHelpClicked() {
            AppNavigator.openHelpCenterArticle(
                context,
                "pausing-plan"
            )
        }

        override fun onDevicesClicked(categories: Map<DeviceCategory, List<DeviceItem>>) {
            // Uses the in-app nav controller rather than AppNavigator, so the categories screen
            // opens inside the current navigation graph.
            virginState.navController.showDeviceCategories(categories)
        }

        override fun onManageNumbersClicked() {
            AppNavigator.openNumbersManagement(context, SimNumberStore.getSimDetailsResponse())
        }

        override fun onSettingsClicked() {
            AppNavigator.openSettings(context)
        }

        override fun onExploreClicked() {
            AppNavigator.openStoreLocator(context, false)
        }

        override fun onNumberTagChanged(number: PhoneNumber, tag: String) {
            // The number and the new tag are both passed to mainViewModel, which owns the numbers
            // data.
            virginState.mainViewModel
                .proceed(
                    HomeAction.UpdateTagName(number, tag)
                )
        }

        override fun onRetryWallet() {
           // Same intent as walletRefreshLauncher sends after a successful top-up.
           viewModel.proceed(
                HomeIntent.FetchWalletCard(numbersUiState.selectedSimDetails)
            )
        }

        override fun onAutoRenewalToggled(isEnable: Boolean) {
            // Turning auto-renewal on opens the update-plan screen directly. Turning it off first
            // asks for consent, and on confirm opens update-plan with onDisableAutoRenewal, whose
            // RESULT_OK sends ChangePlan.
            if (isEnable) {
                logEvent("Homepage_AutoRenew_Enable_Clicked")
                AppNavigator.openUpdatePlan(context, false, updatePlanAfterDone)
            } else {
                logEvent("Homepage_AutoRenew_Disable_Clicked")
                PopupHelper.showOptionsPopup(
                    context,
                    R.string.s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Label_Title,
                    R.string.s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Label_Body,
                    R.string.s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Button_Confirm,
                    { AppNavigator.openUpdatePlan(context, false, onDisableAutoRenewal) },
                    R.string.s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Button_Cancel,
                    orientation = ButtonOrientation.Horizontal
                )

            }
        }


    }

    // A notification's tap maps to its first action and its dismiss to its second; the view model
    // interprets both.
    val homeNotificationListener = object : NotificationListener {
        override fun onNotificationClicked(notification: HomeNotification) {
            viewModel.proceed(HomeIntent.NotificationFirstActionClicked(notification))
        }
        override fun onNotificationDismissed(notification: HomeNotification) {
            viewModel.proceed(HomeIntent.NotificationSecondActionClicked(notification))
        }
    }

    // Pulling to refresh sends Refresh to both holders, mainViewModel first and then the screen
    // view model, so every section reloads.
    PullToRefreshWrapper(
        {
            with(virginState) {
                mainViewModel.proceed(HomeAction.Refresh)
                viewModel.proceed(HomeIntent.Refresh)
            }
        },
        Modifier.padding(),
    ) {
        // loadingUiState is not passed here; it only drives the overlay above.
        renderHomeContent(
            notificationUiState,
            numbersUiState,
            marketingCardUiState,
            planDetailsUiState,
            walletCardUiState,
            mobileBroadbandUiState,
            loyaltyUiState,
            servicesUiState,
            groupsUiState,
            myDevicesWidgetUiState,
            homeListener,
            homeNotificationListener
        )
    }
    // Keyed on Unit, so it collects viewActions for as long as HomeScreen stays composed. Only
    // OnPausePlan is handled; any other event is dropped.
    LaunchedEffect(Unit) {
        viewModel.viewActions.collect { event ->
            if (event is HomeEvent.OnPausePlan) {
                val nextRenewalInfo = event.latestPlansInfo.nextRenewalInfo
                // With 32 or more days to the next renewal, the pause screen opens; with fewer,
                // update-plan opens. For example, 40 days opens pause, while 10 days opens
                // update-plan with false. Both return through updatePlanAfterDone.
                if (daysUntil(nextRenewalInfo?.nextRenewalDate) >= 32) {
                    AppNavigator.openPausePlan(context, updatePlanAfterDone)
                } else {
                    AppNavigator.openUpdatePlan(context, false, updatePlanAfterDone)
                }
            }
        }
    }

    // Runs on every resume, including the first, and refetches only the sections whose own checks
    // say they are needed. The other sections keep the data they already have.
    LifecycleResumeEffect(Unit) {
        // The SIM list is fetched only when no SIM is selected. The fetches below pass
        // numbersUiState.selectedSimDetails, which can still be null at this point.
        runIfTrue(SimNumberStore.getUiState().selectedSimDetails == null) {
            virginState.mainViewModel.proceed(HomeAction.FetchSimDetails)
        }
        // Plan details are refetched through mainViewModel whenever PlanDetailsStore reports
        // isRefreshDue().
        runIfTrue(PlanDetailsStore.getUiState().isRefreshDue()) {
            virginState.mainViewModel.proceed(HomeAction.FetchPlanDetails(numbersUiState.selectedSimDetails))
        }
        // Wallet, marketing and services refetch when their isFetching(false) returns true.
        // Loyalty and notifications use isRefreshDue() instead.
        runIfTrue(viewModel.walletCardStateFlow.value.isFetching(false)) {
            viewModel.proceed(HomeIntent.FetchWalletCard(numbersUiState.selectedSimDetails))
        }
        runIfTrue(virginState.mainViewModel.loyaltyStateFlow.value.isRefreshDue()) {
            virginState.mainViewModel.proceed(HomeAction.FetchLoyaltyCombineData(numbersUiState.selectedSimDetails))
        }
        runIfTrue(viewModel.marketingCardStateFlow.value.isFetching(false)) {
            viewModel.proceed(HomeIntent.FetchMarketingCard)
        }
        runIfTrue(viewModel.notificationsStateFlow.value.isRefreshDue()) {
            viewModel.proceed(HomeIntent.FetchHomeNotifications(numbersUiState.selectedSimDetails))
        }
        runIfTrue(viewModel.servicesStateFlow.value.isFetching(false)) {
            viewModel.proceed(HomeIntent.FetchServices(numbersUiState.selectedSimDetails))
        }

        // LifecycleResumeEffect requires its block to end with onPauseOrDispose. Here nothing
        // needs undoing on pause or disposal.
        onPauseOrDispose {
        }
    }
}

/**
 * Layout only: it reads state and forwards taps, and keeps no state of its own apart from scroll
 * position. Both listeners are nullable, and every callback is called with ?., so a null listener
 * turns taps into no-ops.
 */
@Composable
private fun renderHomeContent(
    notificationUiState: NotificationUiState,
    numbersUiState: HomeUiState,
    marketingCardUiState: MarketingCardUiState,
    planDetailsUiState: PlanDetailsUiState,
    walletCardUiState: WalletUiState,
    mobileBroadbandUiState: MobileBroadbandUiState,
    loyaltyUiState: LoyaltyUiState,
    servicesUiState: ServicesUiState,
    groupsUiState: GroupsUiState,
    myDevicesWidgetUiState: MyDevicesWidgetUiState,
    homeListener: HomeScreenListener?,
    homeNotificationListener: NotificationListener?,
) {
    // The Box draws a white background, then a 400dp grey gradient strip; the scrolling column is
    // drawn on top of both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.white()),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
                .background(GradientBrushes.greyBrush())
        )

        // The whole page scrolls as one column. animateContentSize animates height changes when
        // cards appear or disappear.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            NotificationsSection(notificationUiState, homeNotificationListener)
            // 60dp of space when there are no notifications, 16dp otherwise, so the numbers card
            // sits lower on an empty screen.
            Spacer(
                Modifier.height(
                    if (notificationUiState.notifications.isEmpty()) {
                        60.dp
                    } else {
                        16.dp
                    }
                )
            )
            // The numbers and plan cards sit outside the padded column below, so any horizontal
            // inset is left to them.
            NumbersContent(
                numbersUiState,
                homeListener
            )

            PlanDetailsContent(
                planDetailsUiState,
                homeListener
            )

            // Every card from DorneTix down gets 16dp horizontal padding from this inner column.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                // cardModifier is passed only to ServicesSection.
                val cardModifier = Modifier.fillMaxWidth()

                // Keyed on activatedByTheUser, so it runs on first composition and again each time
                // the flag flips, setting the analytics user property to "Yes" or "No".
                LaunchedEffect(servicesUiState.dorneTixService.activatedByTheUser) {
                    if (servicesUiState.dorneTixService.activatedByTheUser) {
                        VirginApp.getInstance().firebaseAnalytics.setUserProperty("One Country Calls", "Yes")
                    } else {
                        VirginApp.getInstance().firebaseAnalytics.setUserProperty("One Country Calls", "No")
                    }
                }

                // The three callbacks are get, open, and the international booster, in that order.
                // Each logs analytics before calling the listener.
                DorneTixHomeScreenCard(
                    servicesUiState.dorneTixService,
                    {
                        // A card that needs payment logs "Get now"; otherwise it logs "Activate".
                        val itemText = if (servicesUiState.dorneTixService.isPaymentRequired) "Get now" else "Activate"
                        logEvent("oneCC_home_card_get", AnalyticsParam("item_text", itemText))
                        servicesUiState.dorneTixService
                        homeListener?.onDorneTixGet(servicesUiState.dorneTixService)
                    },
                    {
                        logEvent("oneCC_home_card_open")
                        servicesUiState.dorneTixService
                        homeListener?.onDorneTixOpen(servicesUiState.dorneTixService)
                    },
                    {
                        logEvent(
                            "button_clicked",
                            AnalyticsParam("item_id", "s9.1.22_DorneTix_HomeScreen_UsageLevel_Button_Boost"),
                            AnalyticsParam("item_text", "Get Intl. booster"),
                            AnalyticsParam("screen_name", "9_Home"),
                            AnalyticsParam("type", "button"),
                        )
                        // Opens the add-ons screen through the same listener method that a 1751
                        // result from checkCredit calls.
                        homeListener?.onAddOnClicked(PlanType.VOICE_INTERNATIONAL)
                    },
                )

                MarketingCardSection(marketingCardUiState, homeListener)

                Spacer(Modifier.height(16.dp))

                // Cards are placed into the grid in the order written. The two broadband cards are
                // conditional, so the cards after them change position when those cards are
                // absent.
                VerticalGrid(Modifier.fillMaxWidth(), 2, 8.dp, 16.dp) {
                    WalletCard(
                        walletCardUiState,
                        homeListener
                    )

                    MyDevicesCard(
                        myDevicesWidgetUiState,
                        homeListener
                    )

                    LoyaltyCard(loyaltyUiState, homeListener)

                    // While broadband data is loading, both broadband cards appear; once it has
                    // loaded, each appears only if its own data is present.
                    if (mobileBroadbandUiState.deviceDetails != null || mobileBroadbandUiState.loading) {
                        MobileBroadbandCard(mobileBroadbandUiState, homeListener)
                    }

                    if (mobileBroadbandUiState.isLocationDetailsNotEmpty || mobileBroadbandUiState.loading) {
                        MobileBroadbandDeviceCard(mobileBroadbandUiState, homeListener)
                    }

                    ServicesSection(cardModifier, servicesUiState, homeListener)

                    GroupsCard(groupsUiState, homeListener)
                }

            }

            // 80dp of space at the bottom lets the last grid row scroll clear of the screen edge.
            Spacer(Modifier.height(80.dp))
        }
    }
}
