/*
 * Builds the home plan screen. HomePlanScreen collects plan-details and SIM state from two shared
 * state holders, keeps the selected usage tab and month tab, and passes them with two listener
 * objects to PlanDetailsSection, which lays out the numbers, the plan cards and the tabbed usage
 * area drawn by selectedTabContent. Card actions reach the callbacks object, which opens other
 * screens through Navigator, shows dialogs or sends PlanUpdateEvents to PlanDetailsViewModel.
 * Screens opened with planChangeLauncher report back, and a RESULT_OK result pushes the selected
 * SIM details to PlanDetailsStateHolder again. On each resume the screen asks the main view model
 * to fetch SIM and plan details when the holders' isFetching(false) check passes.
 */
package up

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.plancard.PausedCard
import app.ui.plancard.RenewalInfoCard
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.ColorPalette.paleCream as PaleCream
import com.dalnevan.uae.uds.white as White
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.country_rates.CountryListDialog
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.home.HomeAction
import com.dalnevan.uae.ui.home.NumbersUiState
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.util.UserProfileStore
import com.dalnevan.uae.util.formatAmount
import com.dalnevan.uae.util.formatDate
import com.dalnevan.uae.util.AnalyticsTracker.logEvent2 as logEvent
import alerts.ErrorDialogs
import state.PlanDetailsStateHolder
import state.SimStateHolder
import eventbus.PreloadingEvent
import eventbus.SharedEventBus
import app.extensions.ifTrue
import app.model.marketing.NumberDetails
import app.ui.dornetix.DorneTixHomeCard as DorneTixActivationCard
import app.ui.dornetix.dorneTixHomeCard
import app.ui.styles.ListLayout as Orientation
import app.navigation2.Navigator2 as Navigator
import app.nav.HomeNavState as VirginState
import kotlinx.coroutines.launch
import app.numbers2.NumberActionListener
import app.numbers2.NumbersSection
import app.plan.ui.PlanDetailsContent
import planDetails.PlanDetails
import app.plan.ui2.MonthlyPlanContent
import app.ui.placeholder.FullScreenLoading
import app.ui.placeholder.LoadingPlaceholder
import app.ui.placeholder.PlaceholderBlurState
import app.mivafen.mivaFen
import app.plandetails.DorneTixCardCallbacks
import app.plandetails.PlanChangeTiming
import app.plandetails.PlanDetailsUiState
import app.plandetails.PlanDetailsViewModel
import app.plandetails.PlanUpdateEvent
import app.plandetails.UsageCategory
import app.plan.PlanDetailsTabs

/**
 * Entry composable for the plan tab: wires launchers, dialogs and listeners around shared state,
 * then draws PlanDetailsSection plus the country list dialog.
 */
@Composable
fun HomePlanScreen(
    virginState: VirginState,
    navigateToUsage: () -> Unit
) {
    val detailsViewModel = hiltViewModel<PlanDetailsViewModel>()
    // Both flows are collected only while the lifecycle is at least STARTED. uiState and
    // numbersUiState are delegated locals, so the lambdas below read their current values when
    // they run, not the values from when they were created.
    val uiState by PlanDetailsStateHolder.planDetailsStateFlow.collectAsStateWithLifecycle()
    val numbersUiState by SimStateHolder.numbersStateFlow.collectAsStateWithLifecycle()
    // Tab choices live only in this composition; setProgress and showCount change them, and both
    // are passed down on every recomposition.
    var selectedTab by remember { mutableStateOf(UsageCategory.DATA) }
    var selectedMonthTab by remember { mutableStateOf(PlanChangeTiming.CURRENT) }
    val loadingDialog = rememberDialogState()
    val countryListDialog = rememberDialogState()

    // Set default tabs
    if (uiState.isBroadBand) {
        // Runs on each recomposition, so for broadband any tab chosen through setProgress is set
        // back to DATA on the next pass.
        selectedTab = UsageCategory.DATA
    }

    if ((uiState.isUpgradePlan || uiState.isNextPlanTheSame) && !uiState.isPlanPaused && !uiState.isNextPlanPaused) {
        // Like the check above, this pins the month tab to CURRENT on every recomposition while an
        // upgrade is in progress or the next plan matches, unless the plan is paused or its pause is
        // scheduled (the tabs then show, as GalreNo draws them, for the next renewal's pause card).
        selectedMonthTab = PlanChangeTiming.CURRENT
    }

    // Loading dialog
    if (uiState.showFullScreenLoading) {
        // Show and dismiss are called on every recomposition to follow showFullScreenLoading; the
        // dialog state's isVisible then decides below whether the overlay is composed.
        loadingDialog.show()
    } else if (!uiState.showFullScreenLoading) {
        loadingDialog.dismiss()
    }
    if (loadingDialog.isVisible) {
        PlaceholderBlurState.FullScreenLoading(loadingDialog)
    }

    // Shared result handler for payment, plan-update, booster and consent screens. Only RESULT_OK
    // triggers work: the currently selected SIM details are sent again on virginState.scope, and
    // other result codes are ignored.
    val planChangeLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Refresh
                virginState.scope.launch {
                    PlanDetailsStateHolder.sendSimDetails(numbersUiState.selectedSimDetails)
                }
            }
        }

    // Receives the result of the sensitive-transaction screen opened from the disable-auto-renewal
    // popup in setLoading(false); only RESULT_OK continues the flow.
    val simChangeLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Plan ids go in the fixed order data, local, international.
                val simIds =
                    listOf(
                        uiState.dataPlan.planId,
                        uiState.localPlan.planId,
                        uiState.intPlan.planId
                    )

                // productCode is null when extendedDetails or its product is null, and the event
                // is still sent.
                detailsViewModel.proceed(
                    PlanUpdateEvent.DisableAutRenewal(
                        simDetails = numbersUiState.selectedSimDetails,
                        planIds = simIds,
                        productCode =
                        uiState.extendedDetails?.product?.productCode
                    )
                )
            }
        }

    val context = LocalContext.current

    // Maps the card callback interface to navigation, dialogs and view-model events; the object is
    // created again on each recomposition, reading the latest state through the delegated
    // properties.
    val callbacks =
        object : DorneTixCardCallbacks {
            private val dorneTixLauncher =
                rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult()
                ) { activityResult ->
                    // Custom result code: continue to the international voice booster
                    if (activityResult.resultCode == 1751) {
                        // Calls this object's own onPlanTypeChanged, so the booster purchase
                        // screen opens with planChangeLauncher and its OK result refreshes the SIM
                        // details.
                        onPlanTypeChanged(PlanType.VOICE_INTERNATIONAL)
                    } else if (activityResult.resultCode == Activity.RESULT_OK) {
                        // Plan details are announced before numbers; any other result code, such
                        // as a cancel, sends nothing.
                        SharedEventBus.send(PreloadingEvent.PlanDetailsChanged)
                        SharedEventBus.send(PreloadingEvent.NumbersChanged)
                    }
                }

            // The checks run in a fixed order and the first match wins. A broadband user who is
            // also under the recurring-payment age opens manual payment with (true, false), never
            // (false, true). A user matching none of the three checks gets the payment-failed
            // screen instead.
            override fun onRefresh() {
                // Recurring payment verification
                if (uiState.isBroadBand) {
                    Navigator.openManualPayment(context, true, false, planChangeLauncher)
                } else if (UserProfileStore.getUserProfile().isUnderRecurringPaymentAge()) {
                    Navigator.openManualPayment(context, false, true, planChangeLauncher)
                } else if (uiState.nextRenewalInfo.isLastRenewalFailedDueNonRecurring) {
                    Navigator.openManualPayment(context, false, false, planChangeLauncher)
                } else {
                    Navigator.openPaymentFailed(context, planChangeLauncher)
                }
            }

            // No launcher is passed, so returning from the resume screen does not trigger the
            // planChangeLauncher refresh.
            override fun onCallClick() {
                // Resume the paused plan
                Navigator.openResumePlan(context)
            }

            override fun onInfoClick() {
                navigateToUsage()
            }

            // Shows a cancel-hibernation confirmation whose body includes autoResumePlanDate; only
            // the confirm button has an action, which sends CancelSchedulePause for the selected
            // SIM.
            override fun onAddClick() {
                // Cancel hibernation
                val title =
                    context.getString(R.string.s5_8_PlanDetails_CancelHibernationPopup_Label_Title)
                val body =
                    context.getString(
                        R.string.s5_8_PlanDetails_CancelHibernationPopup_Label_Text,
                        uiState.autoResumePlanDate.formatDate()
                    )
                val cancel =
                    context.getString(
                        R.string.s5_8_PlanDetails_CancelHibernationPopup_Button_Cancel
                    )
                val confirm =
                    context.getString(
                        R.string.s5_8_PlanDetails_CancelHibernationPopup_Button_Confirm
                    )

                ErrorDialogs.showBulletedDialog(
                    context,
                    title,
                    body,
                    confirm,
                    {
                        detailsViewModel.proceed(
                            PlanUpdateEvent.CancelSchedulePause(numbersUiState.selectedSimDetails)
                        )
                    },
                    cancel,
                    orientation = Orientation.Horizontal
                )
            }

            // onSeeAllClick and onCancelClick both only open the country list dialog, which is
            // composed after PlanDetailsSection while its state is visible.
            override fun onSeeAllClick() {
                // See all
                countryListDialog.show()
            }

            override fun onCancelClick() {
                countryListDialog.show()
            }

            // Opens the cancel-plan-change dialog with three buttons and logs the click first.
            // Confirm sends CancelPlanUpdate, the change-plan button reopens plan update through
            // planChangeLauncher, and the last button only closes the dialog.
            override fun onBuyClick() {
                logEvent("10.8.18.1_Homepage_Cancel_PlanUpdate_Clicked")

                val title =
                    context.getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Label_Title)
                val body =
                    context.getString(
                        R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Label_Body,
                        uiState.nextRenewalInfo.nextRenewalDate.formatDate()
                    )
                val confirm =
                    context.getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_Confirm)

                ErrorDialogs.showBulletedDialog(
                    context,
                    title,
                    body,
                    confirm,
                    {
                        logEvent("10.8.18.1_Homepage_Cancel_PlanUpdate_Confirmed")
                        detailsViewModel.proceed(
                            PlanUpdateEvent.CancelPlanUpdate(numbersUiState.selectedSimDetails)
                        )
                    },
                    context.getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_ChangePlan),
                    {
                        logEvent("10.8.18.1_Homepage_Cancel_ChangePlan_Confirmed")
                        // Broadband uses the separate plan-update screen; other plans pass
                        // isUpgradePlan to openUpdatePlan.
                        if (uiState.isBroadBand) {
                            Navigator.openPlanUpdate(context, planChangeLauncher)
                        } else {
                            Navigator.openUpdatePlan(context, uiState.isUpgradePlan, planChangeLauncher)
                        }
                    },
                    context.getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_Cancel)
                )
            }

            // The service screen reports back through dorneTixLauncher, so its custom
            // result code and OK result are handled above.
            override fun showCard(dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState) {
                Navigator.openOneCountryCallService(
                    context,
                    dorneTixHomeScreeCardUiState,
                    dorneTixLauncher
                )
            }

            // Toggles auto renewal. true opens the consent screen with the next-renewal details,
            // ids in data, local, international order and the flags false, true. false shows a
            // warning popup whose confirm opens the sensitive-transaction screen; that screen's OK
            // result reaches simChangeLauncher, which sends DisableAutRenewal.
            override fun setLoading(isVisible: Boolean) {
                // Auto renewal
                if (isVisible) {
                    // Enable
                    logEvent("Homepage_AutoRenew_Enable_Clicked")

                    // Consent screen
                    Navigator.openUpdatePlanConfirmation(
                        context,
                        uiState.dataDetailsNextRenew,
                        uiState.localDetailsNextRenew,
                        uiState.intDetailsNextRenew,
                        uiState.nextRenewalProduct,
                        uiState.packagePriceNext,
                        listOf(
                            uiState.dataDetailsNextRenew.id,
                            uiState.localDetailsNextRenew.id,
                            uiState.intDetailsNextRenew.id
                        ),
                        uiState.nextRenewalInfo,
                        uiState.rewardsCollection,
                        false,
                        true,
                        planChangeLauncher
                    )
                } else {
                    // Disable
                    logEvent("Homepage_AutoRenew_Disable_Clicked")

                    // Auto renew consent warning
                    val title =
                        R.string
                            .s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Label_Title
                    val body =
                        R.string
                            .s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Label_Body
                    val confirmButton =
                        R.string
                            .s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Button_Confirm
                    val cancelButton =
                        R.string
                            .s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Button_Cancel

                    // This popup takes string resource ids, while the other dialogs here take
                    // strings already resolved through context.getString.
                    ErrorDialogs.showOptionsPopup(
                        context,
                        title,
                        body,
                        confirmButton,
                        { Navigator.openSensitiveTransaction(context, true, simChangeLauncher) },
                        cancelButton,
                        orientation = Orientation.Horizontal
                    )
                }
            }

            override fun onRetry() {
                // Opens the pause-plan screen without a launcher, so its result is not observed
                // here.
                Navigator.openPausePlan(context)
            }

            override fun onPlanTypeChanged(planType: PlanType) {
                // Every booster purchase passes the next renewal date and remaining days, so the
                // purchase screen gets the renewal timing of the current plan.
                Navigator.openBoosterPurchase(
                    context,
                    planType,
                    uiState.nextRenewalInfo.nextRenewalDate,
                    uiState.nextRenewalInfo.renewalRemainingDays,
                    launcher = planChangeLauncher
                )
            }

            override fun updateState(dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState) {
                // ActivateDorneTix is sent on every call, before the service screen
                // opens.
                detailsViewModel.proceed(PlanUpdateEvent.ActivateDorneTix)

                Navigator.openOneCountryCallService(
                    context,
                    dorneTixHomeScreeCardUiState,
                    dorneTixLauncher
                )
            }

            override fun onDismiss() {
                // Forwards the dismissal straight to the view model with no local state change.
                detailsViewModel.proceed(PlanUpdateEvent.Dismiss)
            }

            override fun setVisible(isVisible: Boolean) {
                if (uiState.isBroadBand) {
                    // For broadband the isVisible argument is ignored.
                    Navigator.openPlanUpdate(context, planChangeLauncher)
                } else {
                    // isVisible goes into the same argument slot that the cancel-plan-change
                    // dialog fills with uiState.isUpgradePlan.
                    Navigator.openUpdatePlan(context, isVisible, planChangeLauncher)
                }
            }

            override fun setProgress(tab: Int) {
                // tab must equal the value of some UsageCategory; if none matches, first throws
                // NoSuchElementException.
                selectedTab = UsageCategory.values().first { it.value == tab }
            }

            override fun showCount(tab: Int) {
                // Same rule as setProgress: an int with no matching PlanChangeTiming value throws
                // NoSuchElementException. The month tab may also be reset to CURRENT on the next
                // recomposition by the pinning check above.
                selectedMonthTab =
                    PlanChangeTiming.values().first { it.value == tab }
            }
        }

    // Every number action is forwarded as a HomeAction to the shared main view model; none of them
    // touch this screen's state directly.
    val numberActions =
        object : NumberActionListener {
            override fun onDetails(number: NumberDetails) {
                // onDetails and onChangePlan both send SelectedNewNumber, so each one switches the
                // selected number the same way.
                virginState.mainViewModel.proceed(HomeAction.SelectedNewNumber(number))
            }

            override fun onRename(number: NumberDetails, tag: String) {
                virginState.mainViewModel.proceed(HomeAction.UpdateTagName(number, tag))
            }

            override fun onTerminate(number: NumberDetails) {
                virginState.mainViewModel.proceed(HomeAction.TerminateAccount(number))
            }

            override fun onActivate(number: NumberDetails) {
                virginState.mainViewModel.proceed(HomeAction.ResumeAddSimFlow(number))
            }

            override fun onChangePlan(number: NumberDetails) {
                virginState.mainViewModel.proceed(HomeAction.SelectedNewNumber(number))
            }

            override fun onRefresh() {
                virginState.mainViewModel.proceed(HomeAction.Refresh)
            }
        }

    // Draws the screen body with both listener objects; the dialogs below are composed after it,
    // so they appear over it.
    PlanDetailsSection(
        uiState = uiState,
        numbersUiState = numbersUiState,
        selectedTab = selectedTab,
        selectedMonthTab = selectedMonthTab,
        callbacks = callbacks,
        numberActions = numberActions
    )

    // Country list (One country calling)
    if (countryListDialog.isVisible) {
        // Opened by onSeeAllClick or onCancelClick and closed through the same dialog state; the
        // first argument is null and the list type is fixed to INTERNATIONAL_PACK.
        CountryListDialog(
            null,
            CountryListType.INTERNATIONAL_PACK,
            countryListDialog
        )
    }

    // Lifecycle
    LifecycleResumeEffect(Unit) {
        // Reads the flows' current value directly rather than the collected state, and runs the
        // fetch only when isFetching(false) returns true.
        SimStateHolder.numbersStateFlow.value.isFetching(false).ifTrue {
            // Refresh
            virginState.mainViewModel.proceed(HomeAction.FetchSimDetails)
        }

        PlanDetailsStateHolder.planDetailsStateFlow.value.isFetching(false).ifTrue {
            // Refresh
            virginState.mainViewModel.proceed(HomeAction.FetchPlanDetails(numbersUiState.selectedSimDetails))
        }

        // LifecycleResumeEffect requires its block to end with onPauseOrDispose; nothing needs
        // undoing on pause here.
        onPauseOrDispose {}
    }
}

/**
 * Draws the tab row and, below it, the content for the selected usage category. The content sits
 * in a white surface with rounded bottom corners that animates its size when the content height
 * changes. It is also drawn 1 dp above its laid-out position. DATA, LOCAL and INT each map to
 * their own content composable, and all three get the month tab and callbacks.
 */
@Composable
fun selectedTabContent(
    uiState: PlanDetailsUiState,
    selectedTab: UsageCategory,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PlanDetailsTabs(
            uiState,
            selectedTab,
            selectedMonthTab,
            callbacks
        )

        val shape =
            RoundedCornerShape(
                bottomStart = 20.dp,
                bottomEnd = 20.dp
            )

        // Clip comes before animateContentSize, so the rounded bottom corners hold while the
        // height animates between tab contents.
        Surface(
            modifier = Modifier.clip(shape).animateContentSize().offset(y = (-1).dp),
            color = White
        ) {
            when (selectedTab) {
                UsageCategory.DATA -> {
                    PlanDetailsContent(
                        uiState,
                        selectedMonthTab,
                        callbacks
                    )
                }
                UsageCategory.LOCAL -> {
                    mivaFen(
                        uiState,
                        selectedMonthTab,
                        callbacks
                    )
                }

                UsageCategory.INT -> {
                    MonthlyPlanContent(
                        uiState,
                        selectedMonthTab,
                        callbacks
                    )
                }
            }
        }
    }
}

/**
 * Lays out the whole body on a pale cream background with a 162 dp gradient band drawn first at
 * the top, so later content paints over it. The numbers section always shows; below it a
 * cross-fade swaps between a loading placeholder and the scrolling plan content depending on
 * uiState.loading.
 */
@Composable
private fun PlanDetailsSection(
    uiState: PlanDetailsUiState,
    numbersUiState: NumbersUiState,
    selectedTab: UsageCategory,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
    numberActions: NumberActionListener?
) {
    // Background
    Box(
        modifier =
        Modifier.fillMaxSize().background(PaleCream),
        contentAlignment = Alignment.TopStart
    ) {
        // Top Background
        Box(modifier = Modifier.fillMaxWidth().height(162.dp).background(AppColors.blueResGradient()))

        Column(
            modifier = Modifier.animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Numbers
            NumbersSection(numbersUiState, numberActions)

            // The placeholder and the plan content fade together when uiState.loading flips, in
            // either direction.
            AnimatedContent(
                targetState = uiState.loading,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "PlanDetails  animation"
            ) { state ->
                if (state) {
                    // Plan Loader
                    LoadingPlaceholder(modifier =
                    Modifier.fillMaxWidth()
                        .padding(start = 24.dp, top = 36.dp, end = 24.dp))
                } else {
                    // Only the plan content scrolls; NumbersSection above stays fixed.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))

                        // Plan (Usage)
                        PlanDetails(uiState, selectedMonthTab, callbacks)

                        // Plan (Pause)
                        PausedCard(uiState, selectedMonthTab, callbacks)

                        // Plan (Renewal)
                        RenewalInfoCard(uiState, selectedMonthTab, callbacks)

                        // Usage details
                        Spacer(modifier = Modifier.height(24.dp))

                        // The tab row and usage content sit between the renewal card and the card
                        // for the one-country calling service.
                        selectedTabContent(uiState, selectedTab, selectedMonthTab, callbacks)

                        Column(
                            modifier = Modifier.padding(horizontal = 24.dp)
                        ) {
                            // One Country Calling (Home card)
                            if (uiState.dorneTixHomeScreeCardUiState?.availableForCurrentPlan == true &&
                                uiState.dorneTixHomeScreeCardUiState.activatedByTheUser
                            ) {
                                Spacer(modifier = Modifier.height(16.dp))

                                dorneTixHomeCard(
                                    uiState.dorneTixHomeScreeCardUiState,
                                    {
                                        logEvent("oneCC_plan_card_open")
                                        // With null callbacks the event is still logged but
                                        // nothing opens.
                                        callbacks?.showCard(uiState.dorneTixHomeScreeCardUiState)
                                    },
                                    {
                                        logEvent(
                                            "button_clicked",
                                            AnalyticsParam(
                                                "item_id",
                                                "s9.1.22_DorneTix_HomeScreen_UsageLevel_Button_Boost"
                                            ),
                                            AnalyticsParam("item_text", "Get Intl. booster"),
                                            AnalyticsParam("screen_name", "5.8_PlanDetails"),
                                            AnalyticsParam("type", "button")
                                        )
                                        // Through the callbacks this opens booster purchase for
                                        // VOICE_INTERNATIONAL with planChangeLauncher.
                                        callbacks?.onPlanTypeChanged(PlanType.VOICE_INTERNATIONAL)
                                    }
                                )

                                Spacer(modifier = Modifier.height(16.dp))
                            } else if (uiState.dorneTixHomeScreeCardUiState?.availableForCurrentPlan ==
                                true
                            ) {
                                Spacer(modifier = Modifier.height(16.dp))

                                DorneTixActivationCard(
                                    uiState.dorneTixHomeScreeCardUiState,
                                    {
                                        // isPaymentRequired only changes the logged item_text, Get
                                        // now or Activate. Both paths then call updateState, which
                                        // sends ActivateDorneTix and opens the service screen.
                                        if (uiState.dorneTixHomeScreeCardUiState.isPaymentRequired) {
                                            logEvent("oneCC_plan_card_get", AnalyticsParam("item_text", "Get now"))
                                        } else {
                                            logEvent("oneCC_plan_card_get", AnalyticsParam("item_text", "Activate"))
                                        }
                                        callbacks?.updateState(uiState.dorneTixHomeScreeCardUiState)
                                    }
                                )

                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }

                        // Leaves 72 dp of empty space after the last card at the end of the
                        // scrolling content.
                        Spacer(modifier = Modifier.height(72.dp))
                    }
                }
            }
        }
    }
}
