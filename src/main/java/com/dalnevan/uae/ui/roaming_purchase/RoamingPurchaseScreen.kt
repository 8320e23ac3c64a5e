/*
 * Builds a three-tab roaming purchase screen in Compose and turns user actions into view-model
 * events and payment orders. RoamingPurchaseScreen collects the view model's general UI state, one
 * plan state per tab (pass, preferred partners, rest of world), the SIM state and the payment-card
 * state. It hands one RoamingPurchaseListener to every pager page. Purchases go through
 * createPaymentOrder, which builds a PaymentProcessor for the selected plan; the shared
 * paymentCallback then schedules pass activation when a date was chosen and shows the
 * purchased-plan dialog. Dialog visibility, the card token and the country-list settings live in
 * remembered state local to the composable, and the first plan load is sent once from a
 * LaunchedEffect.
 */
package com.dalnevan.uae.ui.roaming_purchase

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.ActivationChoice
import com.dalnevan.uae.model.enums.BalanceType as BundleType
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RegionGroup
import com.dalnevan.uae.model.enums.ProductType as ServiceType
import com.dalnevan.uae.ui.country_rates.CountryListDialog
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.home.roamingpage.component.DatePickerDialog
import com.dalnevan.uae.ui.roaming_purchase.pager_pages.PreferredPartnersPage
import com.dalnevan.uae.ui.roaming_purchase.pager_pages.RestOfWorldPage
import com.dalnevan.uae.ui.roaming_purchase.pager_pages.RoamingPassScreen as RoamingPassPage
import com.dalnevan.uae.uds.PagerTabs
import com.dalnevan.uae.uds.TabButtonItem
import com.dalnevan.uae.uds.ColorPalette.paleCream
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.DateProvider
import com.dalnevan.uae.util.formatCurrency
import com.dalnevan.uae.util.formatDate
import com.dalnevan.uae.util.formatValueDetails
import app.payment.PaymentMethodType
import checkout.PaymentHandler as PaymentProcessor
import checkout.PaymentHandler.PaymentCallback
import app.navigation2.Navigator2
import app.roaming2.PurchasedRoamingCard
import app.ui.placeholder.SkeletonComponents
import alerts.ErrorDialogs
import state.PlanDetailsStateHolder
import state.SimStateHolder
import googlepay.PlanActionHandler
import payment.preferences.PaymentCardIntent
import payment.preferences.PaymentCardViewModel
import roaming.NeedMoreState
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

/**
 * Wraps PurchasedRoamingCard in a content dialog from ErrorDialogs and passes every argument
 * through in the same order. The caller sets isNotPassPage to true whenever the visible pager page
 * is 1 or 2.
 */
@Composable
fun PurchasedPlanCard(
    purchasedRoamingPlanText: String,
    purchasedRoamingPlanTypeText: String,
    planStartingDateString: String,
    priceText: String,
    validityInt: Int,
    isNotPassPage: Boolean,
    onCardClick: () -> Unit = {}
) {
    ErrorDialogs.showContentDialog(null) {
        PurchasedRoamingCard(
            purchasedRoamingPlanText,
            purchasedRoamingPlanTypeText,
            planStartingDateString,
            priceText,
            validityInt,
            isNotPassPage,
            onCardClick
        )
    }
}


/**
 * roamingSelectionType chooses between data and minutes content. It is sent to the view model on
 * first composition and again after a successful roaming plan activation result. needMoreState
 * only chooses the starting tab, and supportFragmentManager hosts the PaymentSelectionDialog
 * opened from onAmountEntered.
 */
@Composable
fun RoamingPurchaseScreen(
    roamingSelectionType: BundleType,
    googlePayManager: PlanActionHandler,
    needMoreState: NeedMoreState? = null,
    supportFragmentManager: FragmentManager,
) {
    val viewModel: RoamingPurchaseViewModel = hiltViewModel()
    val currentPlanState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val uiRoamingDataState by viewModel.dataPlansStateFlow.collectAsStateWithLifecycle()
    val uiVoiceDataState by viewModel.voicePlansStateFlow.collectAsStateWithLifecycle()
    val uiPassState by viewModel.passPlansStateFlow.collectAsStateWithLifecycle()
    val simHomeUiState by SimStateHolder.numbersStateFlow.collectAsStateWithLifecycle()
    val paymentViewModel: PaymentCardViewModel = hiltViewModel()
    val paymentCardUiState by paymentViewModel.uiState.collectAsStateWithLifecycle()
    val dateDialogState = rememberDialogState()
    val countryListDialogState = rememberDialogState()
    val purchasedRoamingPlanDialogState = rememberDialogState()
    val context = LocalContext.current
    // Within this composable it is only read, as the value handed to setVerificationHash in
    // createPaymentOrder.
    val lastCardToken = remember { mutableStateOf<String?>(null) }
    // roamingType and itemCount are set together in onCategorySelected right before the country
    // list dialog is shown, so the dialog reads the values of the tab that opened it.
    val roamingType = remember { mutableStateOf(CountryListType.ROAMING_PASS) }
    val itemCount = remember { mutableStateOf<Int?>(null) }
    // A new callback object is built on every recomposition, so its methods read the tab states of
    // the latest composition. onPurchaseRequested passes it to createPaymentOrder, and
    // performTransaction passes itself (this), so follow-up payments report to the same object.
    val paymentCallback = object : PaymentCallback {
        override fun handleOrderDetails(payForServices: PayForServices?) {

        }

        override fun onFailure(error: VirginError) {

        }

        override fun performPostTransactionAction() {
            // Only the data-tab state is checked for an activation day. When one was picked, the
            // selected plan's id and subscription id are sent with it to schedule activation. With
            // no date or no selected plan, scheduling is skipped, but the success dialog still
            // opens.
            val activateDate = uiRoamingDataState.passActivateDay
            if (activateDate != null) {
                uiRoamingDataState.selectedPlan?.let {
                    viewModel.proceed(
                        RoamingPurchaseEvent.OnScheduleRoamingPassActivation(
                            it.id, it.subscriptionID, activateDate
                        )
                    )
                }
            }
            // The dialog reads pagerState.currentPage when it is composed to decide which tab's
            // plan to describe.
            purchasedRoamingPlanDialogState.show()
        }

        // The three tab states are checked in order: data, voice, pass. Only the first state
        // holding a selectedPlan starts a payment with this same callback. Only the data state passes its pass
        // activation day; the other two always send no activation date.
        override fun performTransaction(token: String?, rememberCard: Boolean) {
            uiRoamingDataState.selectedPlan?.let { plan ->
                val builder = createPaymentOrder(
                    context,
                    googlePayManager,
                    lastCardToken,
                    plan,
                    uiRoamingDataState.passActivateDay,
                    token,
                    rememberCard,
                    paymentMethodType = PaymentMethodType.PREFERRED,
                    this
                )
                // builder is null when the context is not a FragmentActivity; then nothing starts,
                // but the method still returns here.
                builder?.start()
                return
            }
            uiVoiceDataState.selectedPlan?.let { plan ->
                val builder = createPaymentOrder(
                    context,
                    googlePayManager,
                    lastCardToken,
                    plan,
                    null,
                    token,
                    rememberCard,
                    paymentMethodType = PaymentMethodType.PREFERRED,
                    this
                )
                builder?.start()
                return
            }
            uiPassState.selectedPlan?.let { plan ->
                val builder = createPaymentOrder(
                    context,
                    googlePayManager,
                    lastCardToken,
                    plan,
                    null,
                    token,
                    rememberCard,
                    paymentMethodType = PaymentMethodType.PREFERRED,
                    this
                )
                builder?.start()
            }
        }

        override fun startCardVerificationActivity() {

        }
    }
    // Used by onConfirm for the update-plan screen. A RESULT_OK from that screen finishes the
    // Activity hosting this one; a context that is not an Activity is left alone.
    val activatedPlanDetailsResultLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (context as? Activity)?.finish()
            }
        }
    val coroutineScope = rememberCoroutineScope()
    // Used by onRetry and onDismiss for booster purchases. On RESULT_OK it reloads plans by
    // resending the same plan-type event as the first composition, launched on the composition's
    // scope, which is cancelled when the screen leaves composition.
    val roamingPlanActivationLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                coroutineScope.launch {
                    viewModel.proceed(RoamingPurchaseEvent.OnRoamingPlanTypeSelected(roamingSelectionType))
                }
            }
        }
    // One listener instance serves all three pager pages; pages pass their RegionGroup back where
    // a method must tell the tabs apart.
    val listener = object : RoamingPurchaseListener {

        override fun onTabSelected(activatedOption: ActivationChoice) {
            viewModel.proceed(RoamingPurchaseEvent.OnActivateOptionSelected(activatedOption))
        }

        override fun onAmountEntered(amount: Double) {
            // The card state's payment methods are copied into an ArrayList for newInstance, and
            // the default method is preselected. The amount is narrowed to Float for Price, so a
            // Double such as 0.1 is kept only to float precision.
            val paymentMethods =
                paymentCardUiState.paymentMethods.toCollection(ArrayList())
            val credits = CreditCardStore.getCreditCardDetails()
            val dialog =
                PaymentSelectionDialog.newInstance(paymentMethods, Price(amount.toFloat()), credits, null)
            dialog.setSelectedPaymentMethod(paymentCardUiState.defaultPaymentMethod)
            // Picking a method in the dialog only records its type as the preferred one through
            // the payment view model. The segment argument is ignored, and no payment starts here.
            dialog.setPaymentSelection { paymentMethod, segment ->
                paymentViewModel.proceed(
                    PaymentCardIntent.SetPreferredPaymentMethod(
                        paymentMethod.type
                    )
                )
            }
            dialog.show(supportFragmentManager, PaymentSelectionDialog::class.java.simpleName)
        }

        override fun onBackClicked() {
            // Opens the pass activation date picker; the chosen day reaches the view model through
            // OnPassActivateDateSelected.
            dateDialogState.show()
        }

        override fun onRetry() {
            // The renewal info is read once, at click time, from the state holder's current value
            // rather than from a collected state. This method opens VOICE_INTERNATIONAL boosters,
            // while onDismiss opens DATA boosters with the same renewal fields.
            val planState = PlanDetailsStateHolder.planDetailsStateFlow.value
            Navigator2.openBoosterPurchase(
                context,
                PlanType.VOICE_INTERNATIONAL,
                planState.nextRenewalInfo.nextRenewalDate,
                planState.nextRenewalInfo.renewalRemainingDays,
                showDidYouKnowInfoInConfirmation = false,
                launcher = roamingPlanActivationLauncher
            )
        }

        override fun onDismiss() {
            val planState = PlanDetailsStateHolder.planDetailsStateFlow.value
            Navigator2.openBoosterPurchase(
                context, PlanType.DATA, planState.nextRenewalInfo.nextRenewalDate,
                planState.nextRenewalInfo.renewalRemainingDays, false, launcher = roamingPlanActivationLauncher
            )
        }

        override fun onConfirm() {
            val planState = PlanDetailsStateHolder.planDetailsStateFlow.value
            // commitmentDuration falls back to 0 when any link in the chain is null, which makes
            // the restriction false. Example: a commitment of 12 with 30 renewal days left gives
            // true; a commitment of 1, or 0 remaining days, gives false.
            val details = simHomeUiState.selectedSimDetails
            val commitmentDurationInt =
                details?.simExtendedDetails?.product?.commitmentDuration?.toInt() ?: 0
            val isLoyaltyDayPresent =
                planState.nextRenewalInfo.renewalRemainingDays > 0
            val isBoosterPurchaseRestrictedUntilLoyalty = commitmentDurationInt > 1 && isLoyaltyDayPresent
            Navigator2.openUpdatePlan(
                context,
                isBoosterPurchaseRestrictedUntilLoyalty,
                activatedPlanDetailsResultLauncher
            )
        }

        override fun onPlanSelected(planDetails: PlanDetails, selectedTabs: RegionGroup) {
            viewModel.proceed(RoamingPurchaseEvent.OnRoamingPlanSelected(planDetails, selectedTabs))
        }

        override fun onPurchaseRequested(
            selectedPlan: PlanDetails,
            paymentMethod: CustomerPaymentMethod,
            selectedTab: RegionGroup
        ) {
            // Only the pass tab (OuterRegionGroup) carries the chosen activation day into the
            // order; purchases from the other tabs send null.
            val activateDate: Date? =
                if (selectedTab == RegionGroup.OuterRegionGroup) {
                    uiRoamingDataState.passActivateDay
                } else null
            if (BusinessConfigManager.getInstance().config.isPaymentFeatureEnabled()) {
                // The order uses the method type picked on the page, has no token, keeps card
                // saving off and reports through paymentCallback. A null result, for a context
                // that is not a FragmentActivity, starts nothing.
                val payment = createPaymentOrder(
                    context,
                    googlePayManager,
                    lastCardToken,
                    selectedPlan,
                    activateDate,
                    null,
                    rememberCard = false,
                    paymentMethodType = paymentMethod.type,
                    paymentCallback
                )
                payment?.start()
            } else {
                val payment = createPaymentOrder(
                    context,
                    googlePayManager,
                    lastCardToken,
                    selectedPlan,
                    activateDate,
                    null,
                    rememberCard = false,
                    paymentMethodType = paymentMethod.type,
                    paymentCallback
                )
                payment?.start()
            }
        }

        override fun onNavigate(roamingSelectionType: BundleType) {
            val title: Int
            val body: Int
            val close: Int = R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close
            // Only DATA selects the data texts; every other BundleType value falls through to the
            // minutes texts. The popup's action lambda is empty, so closing it does nothing more.
            if (roamingSelectionType == BundleType.DATA) {
                title = R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleData
                body = R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyData
            } else {
                title = R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleMinutes
                body = R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyMinutes
            }
            ErrorDialogs.showOptionsPopup(
                context,
                title,
                body,
                close,
                {}
            )
        }

        override fun onCategorySelected(selectedTab: RegionGroup) {
            // The when covers every RegionGroup value without an else. Only the rest-of-world tab
            // (DefaultRegionGroup) uses OUTZONE with an item count of 8; the other two tabs share
            // ROAMING_PASS with a null count.
            val type: CountryListType = when (selectedTab) {
                RegionGroup.DefaultRegionGroup -> {
                   CountryListType.OUTZONE
                }

                RegionGroup.OuterRegionGroup -> {
                    CountryListType.ROAMING_PASS
                }

                RegionGroup.MetroRegionGroup -> {
                    CountryListType.ROAMING_PASS
                }
            }
            val count = if (selectedTab == RegionGroup.DefaultRegionGroup) 8 else null
            roamingType.value = type
            itemCount.value = count
            countryListDialogState.show()
        }
    }

    // Keyed on a constant, so the initial plan load runs once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        viewModel.proceed(RoamingPurchaseEvent.OnRoamingPlanTypeSelected(roamingSelectionType))
    }
    // When the UI state carries an error, a popup is shown; dismissing it sends OnBackPressed to
    // the view model.
    ErrorDialogs.showErrorPopupOnDismiss(
        context, currentPlanState.error, rememberDialogState()
    ) {
        viewModel.proceed(RoamingPurchaseEvent.OnBackPressed)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(paleCream)
    ) {
        // The page count of 3 must match both the three tab items and the three branches of the
        // pager's when.
        val pagerState = rememberPagerState(initialPage = 0) { 3 }
        val items = listOf(
            TabButtonItem(
                title = stringResource(R.string.s6_3_2_RoamingPurchase_Tabbar_Pass),
            ),
            TabButtonItem(
                title = stringResource(R.string.s6_3_2_RoamingPurchase_Tabbar_PreferredPartners),
            ),
            TabButtonItem(
                title = stringResource(R.string.s6_3_2_RoamingPurchase_Tabbar_RestOfWorld),
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        PagerTabs(
            modifier = Modifier.padding(horizontal = 8.dp),
            tabs = items,
            state = pagerState
        )
        Spacer(modifier = Modifier.height(24.dp))
        // While loading, a skeleton replaces the pager. The start-tab effect and all three dialogs
        // below are then out of composition too, so none of them can appear until loading ends.
        if (currentPlanState.loading) {
            SkeletonComponents.shimmerCardSkeleton(
            )
        } else {
            HorizontalPager(
                state = pagerState,
                pageSpacing = 16.dp,
            ) { page ->
                when (page) {
                    // Page 0 pairs the data state with OuterRegionGroup, page 1 the voice state
                    // with MetroRegionGroup and page 2 the pass state with DefaultRegionGroup. The
                    // purchased-plan dialog uses the same index mapping to pick its plan.
                    0 -> RoamingPassPage(
                        uiRoamingDataState,
                        currentPlanState,
                        RegionGroup.OuterRegionGroup,
                        roamingSelectionType,
                        currentPlanState.paymentMethodUiState,
                        listener
                    )

                    1 -> PreferredPartnersPage.RenderContent(
                        uiVoiceDataState,
                        currentPlanState,
                        roamingSelectionType,
                        RegionGroup.MetroRegionGroup,
                        currentPlanState.paymentMethodUiState,
                        listener
                    )

                    2 -> RestOfWorldPage.RenderContent(
                        uiPassState,
                        currentPlanState,
                        roamingSelectionType,
                        RegionGroup.DefaultRegionGroup,
                        currentPlanState.paymentMethodUiState,
                        listener
                    )
                }
            }
            // Opens the tab that matches what the user still needs
            LaunchedEffect(Unit) {
                // NEED_PASS moves to page 1 only when the data tab's plan list is empty; otherwise
                // the pager stays on page 0. Keyed on Unit, this runs when the pager first enters
                // composition, using the list as it is then.
                if (needMoreState == NeedMoreState.NEED_PASS && uiRoamingDataState.plans.isEmpty()) {
                    pagerState.scrollToPage(1)
                } else if (needMoreState == NeedMoreState.NEED_PACKS) {
                    pagerState.scrollToPage(1)
                } else if (needMoreState == NeedMoreState.NEED_OUT_ZONE) {
                    pagerState.scrollToPage(2)
                }
            }
            if (dateDialogState.isVisible) {
                DatePickerDialog(
                    title = stringResource(R.string.s11_21_4_RoamingPassSelectDate_Navbar_Title),
                    buttonText = stringResource(R.string.s11_21_4_RoamingPassSelectDate_Button_Confirm),
                    dialogState = dateDialogState,
                    minDate = DateProvider.getInstance().getDate(),
                    monthsRange = 30
                ) { selectedDay ->
                    viewModel.proceed(RoamingPurchaseEvent.OnPassActivateDateSelected(selectedDay))
                }
            }
            if (countryListDialogState.isVisible) {
                CountryListDialog(itemCount.value, roamingType.value, countryListDialogState)
            }
            if (purchasedRoamingPlanDialogState.isVisible) {
                // The plan is the one selected on the tab visible when the dialog composes, which
                // may differ from the tab that paid. The else branch and the 0..2 check handle any
                // other page index.
                val currentPage = pagerState.currentPage
                val plan = when (currentPage) {
                    0 -> uiRoamingDataState.selectedPlan

                    1 -> uiVoiceDataState.selectedPlan

                    2 -> uiPassState.selectedPlan

                    else -> null
                }
                // Outside pages 0 to 2 the price text is empty. Without a plan, formatCurrency
                // gets a null amount, and its output for that case is decided there.
                val priceText =
                    if (pagerState.currentPage in 0..2) formatCurrency(
                        plan?.price?.totalPrice?.toDouble(),
                        stringResource(R.string.label_currency_uae)
                    ) else ""
                val validityInt = plan?.validityInt ?: 0
                // On page 0 the text depends on roamingSelectionType: DATA and MINUTES have fixed
                // labels, and any other value gives an empty string. Pages 1 and 2 describe the
                // plan through formatValueDetails with the same arguments.
                val purchasedRoamingPlanTypeText =
                    if (pagerState.currentPage == 0 && roamingSelectionType == BundleType.DATA) {
                        stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TypeData)
                    } else if (pagerState.currentPage == 0 && roamingSelectionType == BundleType.MINUTES) {
                        stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TypeMinutes)
                    } else if (pagerState.currentPage == 1) {
                        formatValueDetails(plan, false, true, null)
                    } else if (pagerState.currentPage == 2) {
                        formatValueDetails(plan, false, true, null)
                    } else {
                        ""
                    }
                val purchasedRoamingPlanText = when (currentPage) {
                    0 -> {
                        stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TitlePass)
                    }

                    1 -> {
                        stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TitlePack)
                    }

                    2 -> {
                        stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TitleOutZone)
                    }

                    else -> {
                        ""
                    }

                }
                // The start date shown is the data tab's activation day, or the current time when
                // none was chosen, whatever page is visible. Clicking the card sets RESULT_OK and
                // finishes the activity when the context is an Activity.
                PurchasedPlanCard(
                    purchasedRoamingPlanText,
                    purchasedRoamingPlanTypeText,
                    (uiRoamingDataState.passActivateDay ?: Date()).formatDate(),
                    priceText,
                    validityInt,
                    pagerState.currentPage != 0,
                    onCardClick = {
                        (context as? Activity)?.apply {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })

            }
        }
    }
}

/**
 * Returns null when the context is not a FragmentActivity, since the builder is constructed from
 * one; callers then start nothing. Otherwise the order is non-recurring on the ROAMING channel for
 * a single plan id. It uses googlePayManager as the 3-D Secure handler, charges the plan's total
 * price as a Double and sets OtpPurpose.MFA_PAYMENT as verification type, with lastCardToken's
 * current value as hash.
 */
private fun createPaymentOrder(
    context: Context,
    googlePayManager: PlanActionHandler,
    lastCardToken: MutableState<String?>,
    plan: PlanDetails,
    activateDate: Date?,
    token: String?,
    rememberCard: Boolean,
    paymentMethodType: PaymentMethodType = PaymentMethodType.PREFERRED,
    callback: PaymentCallback
): PaymentProcessor? {
    val activity = context as? FragmentActivity ?: return null
    return PaymentProcessor.Builder(activity)
        .setChannel(ServiceType.ROAMING)
        .setPaymentMethod(paymentMethodType)
        .setSaveCard(rememberCard)
        .setRecurring(false)
        .setToken(token)
        .setPlanIds(plan.id.toString())
        .setThreeDsHandler(googlePayManager)
        .setAmount(plan.price.totalPrice.toDouble())
        .setCallback(callback)
        .setVerificationHash(lastCardToken.value)
        .setVerificationType(OtpPurpose.MFA_PAYMENT)
        .build()
}
