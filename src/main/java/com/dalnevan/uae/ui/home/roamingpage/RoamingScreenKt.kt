/*
 * Shows the roaming tab of the home screen. It collects three flows: the SIM numbers state, the
 * roaming view model's UI state and the one-country (WelteZa) state. Two listener objects route
 * user actions. Number actions go to the main view model. Roaming actions go to the roaming view
 * model, to popups, or to other screens opened through one of three activity-result launchers.
 * Each launcher acts only on RESULT_OK, by refreshing or sending bus events. The date picker and
 * country list dialogs run on local remembered state that a callback sets just before it shows the
 * dialog.
 */
package com.dalnevan.uae.ui.home.roamingpage

import com.dalnevan.uae.ui.home.roamingpage.RoamingActions as RoamingCallbacks
import com.dalnevan.uae.ui.home.roamingpage.RoamingScreenViewModel as RoamingViewModel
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.model.marketing.NumberDetails
import app.navigation2.Navigator2
import app.nav.HomeNavState as VirginState
import app.numbers2.NumberActionListener
import app.numbers2.NumbersSection
import app.welteza.ui.WelteZaScreen
import app.ui.placeholder.SkeletonComponents

import alerts.ErrorDialogs

import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.country_rates.CountryListDialog
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.CountryListTab
import com.dalnevan.uae.ui.home.HomeAction
import app.cardactions.HomeEvent
import com.dalnevan.uae.ui.home.NumbersUiState
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import com.dalnevan.uae.ui.home.roamingpage.component.DatePickerDialog
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.designsystem.GradientBrushes
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DateProvider
import com.dalnevan.uae.util.SessionManager

import kotlinx.coroutines.launch

import app.uistate.WelteZaStore as WelteZaStateHolder
import state.PlanDetailsStateHolder
import state.SimStateHolder

import eventbus.PreloadingEvent
import eventbus.SharedEventBus

import roaming.NeedMoreState
import roaming.RegionType
import roaming.RoamingPlanDetails
import roaming.RoamingState
import roaming.RoamingUiState

@Composable
fun RoamingScreen(
    virginState: VirginState
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recomposition reuses the same view model and its state.
    val viewModel: RoamingViewModel = hiltViewModel<RoamingViewModel>()

    // These State objects are collected only while the lifecycle is at least STARTED. Callbacks
    // below read them through getNumbersUiState at call time, so they see the latest value rather
    // than the one from the last recomposition.
    val numbersUiState = SimStateHolder.numbersStateFlow.collectAsStateWithLifecycle()
    val uiState = viewModel.getUiState().collectAsStateWithLifecycle()
    val oneCountryState = WelteZaStateHolder.uiStateFlow.collectAsStateWithLifecycle()

    val isCalendarOpen = rememberDialogState()
    // Holds the pass chosen for scheduling. onPlanDetailsRequested sets it just before it opens
    // the calendar.
    val selectedPass = remember { mutableStateOf<RoamingPlanDetails?>(null) }
    // rememberUpdatedState is refreshed with selectedPass.value on every recomposition. The date
    // picker's confirm lambda reads this holder, so it gets the latest pass even if the lambda was
    // captured earlier.
    val selectedPassValue = rememberUpdatedState(selectedPass.value)

    val isCountryListOpen = rememberDialogState()
    // Holds the region picked in onPlanCategorySelected. The country list dialog reads it through
    // regionTypeValue below.
    val selectedRegionType = remember { mutableStateOf<RegionType?>(null) }
    val regionTypeValue = rememberUpdatedState(selectedRegionType.value)

    // Used by onRenewPlan and onChangePlan. A cancelled or failed result does nothing.
    val manualPaymentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The coroutine runs on virginState.scope and gets the numbers State object itself,
            // not a snapshot of its value.
            virginState.scope.launch(block = UpdatePlanAfterDoneCoroutine(numbersUiState))
        }
    }

    // onDetails and onChangePlan both dispatch SelectedNewNumber. All of them, onTerminate too,
    // go through proceed.
    val numberListener = object : NumberActionListener {
        override fun onDetails(number: NumberDetails) {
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

    // Used when opening the WelteZa screen and, from onBackPressed, the data booster purchase. On
    // success it sends PreloadingIdle and then PreloadingDismissed, in that order.
    val preloadingOnEveryEnterLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            SharedEventBus.send(PreloadingEvent.PreloadingIdle)
            SharedEventBus.send(PreloadingEvent.PreloadingDismissed)
        }
    }

    // Used by the roaming purchase screens and onTabSelected. On success it refetches the roaming
    // plan for the SIM that is selected when the result arrives.
    val updateRoamingPlanOnEveryEnterLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.proceed(RoamingPassIntent.FetchRoamingPlan(getNumbersUiState(numbersUiState).selectedSimDetails))
        }
    }

    // An object expression inside a composable is rebuilt on every recomposition, so each method
    // captures the current launchers, dialog states and view model.
    val roamingCallbacks = object : RoamingCallbacks {

        // Same navigation as onPlanSelected: both open the data purchase flow. onPlanDeselected
        // and onPlanPurchased open the minutes flow instead.
        override fun onPlanActivated(needMoreState: NeedMoreState) {
            Navigator2.openRoamingPurchaseData(virginState.context, updateRoamingPlanOnEveryEnterLauncher, needMoreState)
        }

        override fun onPlanDetailsRequested(planDetails: RoamingPlanDetails) {
            // The pass must be stored before the calendar is shown, because the date picker's
            // confirm handler needs its id and subscriptionId.
            setPlanDetails(selectedPass, planDetails)
            isCalendarOpen.show()
        }

        override fun onOneCountryStateChanged(welteZaState: WelteZaUiState) {
            // Refresh is sent to the roaming view model before the WelteZa screen opens. A
            // successful return from that screen then sends preloading events, not another fetch.
            viewModel.proceed(RoamingPassIntent.Refresh)
            Navigator2.openWelteZa(virginState.context, preloadingOnEveryEnterLauncher)
        }

        override fun onTabSelected(planType: PlanType) {
            // Reads the plan details flow's current value once, at click time, for the renewal
            // date and remaining days.
            with(PlanDetailsStateHolder.planDetailsStateFlow.value) {
                Navigator2.openBoosterPurchase(
                    virginState.context,
                    planType = planType,
                    nextRenewalDate = nextRenewalInfo.nextRenewalDate,
                    renewalRemainingDays = nextRenewalInfo.renewalRemainingDays,
                    showDidYouKnowInfoInConfirmation = false,
                    launcher = updateRoamingPlanOnEveryEnterLauncher
                )
            }
        }

        override fun onPlanSelected(needMoreState: NeedMoreState) {
            Navigator2.openRoamingPurchaseData(virginState.context, updateRoamingPlanOnEveryEnterLauncher, needMoreState)
        }

        override fun onPlanDeselected(needMoreState: NeedMoreState) {
            Navigator2.openRoamingPurchaseMinutes(virginState.context, updateRoamingPlanOnEveryEnterLauncher, needMoreState)
        }

        override fun onBackPressed() {
            // Same as onTabSelected, but the plan type is fixed to DATA and the result goes to the
            // preloading launcher. RoamingContent wires this to WelteZa's add-booster click.
            with(PlanDetailsStateHolder.planDetailsStateFlow.value) {
                Navigator2.openBoosterPurchase(
                    virginState.context,
                    planType = PlanType.DATA,
                    nextRenewalDate = nextRenewalInfo.nextRenewalDate,
                    renewalRemainingDays = nextRenewalInfo.renewalRemainingDays,
                    showDidYouKnowInfoInConfirmation = false,
                    launcher = preloadingOnEveryEnterLauncher
                )
            }
        }

        override fun onPlanDetailsOpened(planDetails: RoamingPlanDetails) {
            // Confirmation popup. Only the primary button activates the pass, using planDetails.id
            // as serviceId. The cancel button has no handler, so it just closes.
            ErrorDialogs.showOptionsPopup(
                context = virginState.context,
                titleRes = R.string.s6_3_5_Roaming_RoamPassActivateNowPopup_Label_Title,
                bodyRes = R.string.s6_3_5_Roaming_RoamPassActivateNowPopup_Label_Body,
                primaryButtonRes = R.string.s6_3_5_Roaming_RoamPassActivateNowPopup_Button_Confirm,
                onPrimaryClick = {
                    viewModel.proceed(
                        RoamingPassIntent.ActivateRoamingPass(
                            serviceId = planDetails.id,
                            subscriptionId = planDetails.subscriptionId
                        )
                    )
                },
                secondaryButtonRes = R.string.s6_3_5_Roaming_RoamPassActivateNowPopup_Button_Cancel
            )
        }

        override fun onTabChanged(planType: PlanType) {
            // ROAMING_PASS_DATA gets the data texts, and any other plan type gets the minutes
            // texts. Both cases use the same close button.
            val (titleResId, bodyResId, buttonResId) = when (planType) {
                PlanType.ROAMING_PASS_DATA -> Triple(
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleData,
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyData,
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close
                )
                else -> Triple(
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleMinutes,
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyMinutes,
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close
                )
            }
            ErrorDialogs.showOptionsPopup(
                context = virginState.context,
                titleRes = titleResId,
                bodyRes = bodyResId,
                primaryButtonRes = buttonResId,
                onPrimaryClick = {}
            )
            // The event is logged as soon as the popup is requested, whether or not the user reads
            // it.
            AnalyticsTracker.logEvent2("Roamingpass_details_viewed")
        }

        override fun onPlanPurchased(needMoreState: NeedMoreState) {
            Navigator2.openRoamingPurchaseMinutes(virginState.context, updateRoamingPlanOnEveryEnterLauncher, needMoreState)
        }

        override fun onRenewPlan() {
            val nextRenewalInfo = PlanDetailsStateHolder.planDetailsStateFlow.value.nextRenewalInfo
            // The checks run in this order, and the first match wins. For example, a user whose
            // renewal failed for a missing card and who is also under recurring-payment age gets
            // noCreditCardRenewal = true and underageRenewal = false.
            if (nextRenewalInfo.lastRenewalFailedDueToMissingCreditCard) {
            	Navigator2.openManualPayment(virginState.context, noCreditCardRenewal = true, underageRenewal = false, manualPaymentLauncher)
            } else if (SessionManager.getUserProfile()?.isUnderRecurringPaymentAge() == true) {
                Navigator2.openManualPayment(virginState.context, noCreditCardRenewal = false, underageRenewal = true, manualPaymentLauncher)
            } else if (nextRenewalInfo.isLastRenewalFailedDueNonRecurring) {
            	Navigator2.openManualPayment(virginState.context, noCreditCardRenewal = false, underageRenewal = false, manualPaymentLauncher)
            } else {
            	// Reached when none of the three conditions hold. The payment-failed screen also
            	// reports back through manualPaymentLauncher.
            	Navigator2.openPaymentFailed(virginState.context, manualPaymentLauncher)
            }
        }

        override fun onRetry() {
            // Explains one-country expiration and does nothing on close. RoamingContent wires this
            // to WelteZa's more-info click.
            ErrorDialogs.showOptionsPopup(
                context = virginState.context,
                titleRes = R.string.s6_3_5_OneCountryRoaming_ExpirationInfoPopup_Label_Title,
                bodyRes = R.string.s6_3_5_OneCountryRoaming_ExpirationInfoPopup_Label_Body,
                primaryButtonRes = R.string.s6_3_5_OneCountryRoaming_ExpirationInfoPopup_Button_Close,
                onPrimaryClick = {}
            )
        }

        override fun onChangePlan() {
            // get commitmentDuration
            val simDetails = getNumbersUiState(numbersUiState).selectedSimDetails
            // A missing SIM, product or duration counts as 0, which hides the upgrade option.
            val commitmentDuration = simDetails?.simExtendedDetails?.product?.commitmentDuration ?: 0

            val renewalRemainingMonths = PlanDetailsStateHolder.planDetailsStateFlow.value
                .nextRenewalInfo.renewalRemainingMonths

            // show upgrade option only if >1
            val showUpgrade =  commitmentDuration > 1 && renewalRemainingMonths > 0

            // Worked example: commitmentDuration 12 with renewalRemainingMonths 3 gives
            // showUpgrade true. Duration 1, or 0 remaining months, gives false.
            Navigator2.openUpdatePlan(virginState.context, showUpgrade, manualPaymentLauncher)
        }

        override fun onPlanCategorySelected(regionType: RegionType) {
            // The region is stored first so the country list, composed on the next recomposition,
            // knows which list to load.
            setRegionType(selectedRegionType, regionType)
            isCountryListOpen.show()
        }
    }

    // Loading and error popups
    ErrorDialogs.showDialogWhenVisible(
        visibleState = uiState.value.showPopupLoading,
        dialogState = rememberDialogState()
    )
    // Dismissing the error sends RoamingPassIntent.DismissError to the roaming view model, not to the
    // main one.
    ErrorDialogs.showErrorPopupOnDismiss(
        context = virginState.context,
        errorState = uiState.value.virginError,
        dialogState = rememberDialogState(),
        onDismissed = {
            viewModel.proceed(RoamingPassIntent.DismissError)
        }
    )

    // The dialog is composed only while its state is visible. Its strings are resolved here
    // because stringResource must be called from composition.
    if (isCalendarOpen.isVisible) {
        val dialogTitle = stringResource(R.string.s11_21_4_RoamingPassSelectDate_Navbar_Title)
        val confirmButtonText = stringResource(R.string.s11_21_4_RoamingPassSelectDate_Button_Confirm)
        // Dates start at DateProvider's current date and span 30 months. Confirming a day
        // schedules activation of the stored pass with that day.
        DatePickerDialog(
            title = dialogTitle,
            buttonText = confirmButtonText,
            dialogState = isCalendarOpen,
            minDate = DateProvider.getInstance().getDate(),
            monthsRange = 30
        ) { day ->
            val selectedPass = getSelectedPlan(selectedPassValue)
            // If no pass was stored, confirming a date sends nothing.
            if (selectedPass != null) {
                viewModel.proceed(
                    RoamingPassIntent.ScheduleRoamingPassActivation(
                        selectedPass.id,
                        selectedPass.subscriptionId,
                        day
                    )
                )
            }
        }
    }

    if (isCountryListOpen.isVisible) {
        // If no region is stored, nothing is drawn even though the dialog state stays visible.
        getRegionType(regionTypeValue)?.let { regionType ->
            if (getRegionType(regionTypeValue) == RegionType.OUT_ZONE) {
                // OUT_ZONE opens the out-of-zone list. Every other region opens the roaming pass
                // list, and both are keyed by the region's code.
                CountryListDialog(regionType.code, CountryListType.OUTZONE, isCountryListOpen)
            } else {
                CountryListDialog(regionType.code, CountryListType.ROAMING_PASS, isCountryListOpen)
            }
        }
    }

    // Passes plain snapshot values, so RoamingContent recomposes whenever any of the three
    // collected states changes.
    RoamingContent(
        uiState = uiState.value,
        numbersUiState = getNumbersUiState(numbersUiState),
        welteZaState = oneCountryState.value,
        roamingCallbacks,
        numberListener
    )

    // The keyed Unit block runs on every ON_RESUME, the first one included. It reads the view
    // model's state value directly instead of the collected State, and fetches only when
    // isFetching(false) returns true.
    LifecycleResumeEffect(Unit) {
        if (viewModel.getUiState().value.isFetching(false)) {
            viewModel.proceed(RoamingPassIntent.FetchRoamingPlan(getNumbersUiState(numbersUiState).selectedSimDetails))
        }
        // No cleanup is needed on pause or dispose.
        onPauseOrDispose {}
    }
}

/**
 * Lays out the page as a cream background with a 162dp gradient header behind the content. On top
 * sits a fixed numbers section, then a scrolling column with the optional WelteZa block, a roaming
 * block that crossfades between a skeleton and a state-specific body, and trailing space.
 * Callbacks may be null, and clicks then do nothing.
 */
@Composable
private fun RoamingContent(
    uiState: RoamingUiState,
    numbersUiState: NumbersUiState,
    welteZaState: WelteZaUiState,
    callbacks: RoamingCallbacks?,
    numberListener: NumberActionListener
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.paleCream),
        contentAlignment = Alignment.TopStart
    ) {

        // Drawn first inside the Box, so the column below paints over the gradient header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(162.dp)
                .background(GradientBrushes.resourceBlueBrush())
        )

        // animateContentSize animates the column's height when the roaming block changes size,
        // such as going from skeleton to content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Numbers Section
            NumbersSection(numbersUiState, numberListener)

            // Scrollable content
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Shown only when enabledOnCMS is true. Both get-it-now and view-details go to
                // onOneCountryStateChanged.
                if (welteZaState.enabledOnCMS) {
                	WelteZaScreen(
                        state = welteZaState,
                        onGetItNowClick = { callbacks?.onOneCountryStateChanged(welteZaState) },
                        onViewPlanDetailsClick = { callbacks?.onOneCountryStateChanged(welteZaState) },
                        onAddBoosterClick = { callbacks?.onBackPressed() },
                        onMoreInfoClick = { callbacks?.onRetry() }
                    )
                }

                // Crossfades on the loading flag. The lambda branches on its own isLoading
                // argument, so the outgoing content keeps its value while it fades out.
                AnimatedContent(
                    targetState = uiState.loading,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "RoamingScreen animation"
                ) { isLoading ->

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        if (isLoading) {
                            Spacer(modifier = Modifier.height(24.dp))

                            // A 348dp placeholder that shows the loading-failed text only when
                            // uiState.failed is true and otherwise shows no text. Its click does
                            // nothing.
                            SkeletonComponents.skeletonWithType(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(348.dp),
                                text = if (uiState.failed) stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                                onClick = { }
                            )

                        } else {
                            // Top spacing differs by state: 24dp before the not-purchased content,
                            // 88dp before the not-eligible status, and none before the purchased
                            // content, which is drawn by a different, two-argument RoamingContent
                            // overload.
                            when (uiState.roamingState) {
                                RoamingState.NOT_PURCHASED -> {
                                    Spacer(modifier = Modifier.height(24.dp))
                                    NotPurchasedContent(callbacks, uiState.needMoreState)
                                }

                                RoamingState.NOT_ELIGIBLE -> {
                                    Spacer(modifier = Modifier.height(88.dp))
                                    RoamingStatus(uiState, callbacks)
                                }

                                RoamingState.PURCHASED -> {
                                    RoamingContent(uiState, callbacks)
                                }
                            }
                        }
                    }
                }

                // Added after the roaming block in every state, loading included, at the end of
                // the scrollable column.
                Spacer(modifier = Modifier.height(96.dp))

            }
        }
    }
}

/**
 * Replaces the stored pass, and null clears it. Writing to the MutableState schedules a
 * recomposition, which refreshes selectedPassValue.
 */
private fun setPlanDetails(
    selectedPass: MutableState<RoamingPlanDetails?>,
    rawPhoneNumber: RoamingPlanDetails?
) {
    selectedPass.value = rawPhoneNumber
}

/**
 * Reads the value at call time. Called from the confirm lambda, it returns the pass current when
 * the date is confirmed.
 */
private fun getSelectedPlan(selectedPass: State<RoamingPlanDetails?>) = selectedPass.value

/**
 * Returns the numbers state current when called. Used both at composition and inside callbacks and
 * launcher results.
 */
private fun getNumbersUiState(numbersUiState: State<NumbersUiState>) = numbersUiState.value

/**
 * Returns the stored region, or null if none has been picked.
 */
private fun getRegionType(regionType: State<RegionType?>) = regionType.value

/**
 * Replaces the stored region, which triggers a recomposition that updates regionTypeValue before
 * the country list reads it.
 */
private fun setRegionType(selectedPass: MutableState<RegionType?>, regionType: RegionType?) {
    selectedPass.value = regionType
}
