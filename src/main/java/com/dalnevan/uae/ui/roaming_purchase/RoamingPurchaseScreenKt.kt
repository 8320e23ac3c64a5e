/*
 * Builds a Compose screen for buying roaming plans on three pager tabs: pass, preferred partners
 * and rest of world. The plan lists come from RoamingPurchaseViewModel state flows. The tab pages
 * report user actions through one PurchaseInteractionListener. It forwards selections to the view
 * model as events, opens boost and plan-option activities, shows bottom sheets by flipping dialog
 * states, and starts payments through createPaymentHandler. When a handler calls
 * performPostTransactionAction, the screen may schedule a pass start date and then shows a
 * purchased card whose texts are picked from the pager's current page. Boost results reload the
 * plans, and plan-option or done results finish the hosting activity.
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
import androidx.compose.runtime.setValue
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
import com.dalnevan.uae.model.enums.ActivationOption
import com.dalnevan.uae.model.enums.BundleType
import com.dalnevan.uae.model.enums.MfaFlowType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.model.enums.BalanceType as RoamingSelectionType
import com.dalnevan.uae.model.enums.RoamingTab
import com.dalnevan.uae.designsystem.TabItem
import com.dalnevan.uae.designsystem.TabRow
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.designsystem.screenBackgroundColor
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.ObteRexBottomSheet
import com.dalnevan.uae.ui.home.roamingpage.component.SelectDateBottomSheet
import com.dalnevan.uae.ui.roaming_purchase.pager_pages.PackPreferredPartnersPage
import com.dalnevan.uae.ui.roaming_purchase.pager_pages.PackRestOfWorldPage
import com.dalnevan.uae.ui.roaming_purchase.pager_pages.RoamingPassPage
import com.dalnevan.uae.util.appConfig
import com.dalnevan.uae.util.dateProvider
import com.dalnevan.uae.util.formatDate
import com.dalnevan.uae.util.formatPlanAllowance
import com.dalnevan.uae.util.formatPrice
import com.dalnevan.uae.util.savedCreditCardDetails
import components.CommonComponents
import googlepay.PlanActionHandler as GooglePayManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import loading.Loaders
import navigation.Navigator
import checkout.PaymentHandler
import app.payment.PaymentMethodType
import paymentselection.PaymentMethodsEvent
import com.dalnevan.uae.ui.paymentmethods.PaymentMethodsViewModel
import purchased.RoamingPurchasedContent
import roamingneed.RoamingNeed
import session.AccountStore
import session.HomeStore
import java.util.ArrayList
import java.util.Date

/**
 * Wraps RoamingPurchasedContent in a bottom-sheet container and passes every argument through in
 * the same order; doneButtonOnClick defaults to a no-op.
 */
@Composable
fun RoamingPurchasedCard(
    purchasedRoamingPlanText: String,
    purchasedRoamingPlanTypeText: String,
    planStartingDateString: String,
    priceText: String,
    validity: Int,
    isMinutes: Boolean,
    doneButtonOnClick: () -> Unit = {}
) {
    CommonComponents.BottomSheetContainer {
        RoamingPurchasedContent(
            purchasedRoamingPlanText,
            purchasedRoamingPlanTypeText,
            planStartingDateString,
            priceText,
            validity,
            isMinutes,
            doneButtonOnClick
        )
    }
}

/**
 * Payments only start when LocalContext is a FragmentActivity, because createPaymentHandler
 * returns null otherwise. supportFragmentManager is used only to show PaymentSelectionDialog.
 */
@Composable
fun RoamingPurchaseScreen(
    paymentMethodsViewModel: PaymentMethodsViewModel = hiltViewModel(),
    roamingSelectionType: RoamingSelectionType,
    googlePayManager: GooglePayManager,
    roamingNeed: RoamingNeed? = null,
    supportFragmentManager: FragmentManager
) {
    val viewModel: RoamingPurchaseViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val roamingPassState by viewModel.roamingPassState.collectAsStateWithLifecycle()
    val preferredPartnersState by viewModel.preferredPartnersState.collectAsStateWithLifecycle()
    val restOfWorldState by viewModel.restOfWorldState.collectAsStateWithLifecycle()
    val homeUiState by HomeStore.homeUiState.collectAsStateWithLifecycle()
    val selectDateDialogState = rememberDialogState()
    val countryListDialogState = rememberDialogState()
    val purchasedDialogState = rememberDialogState()
    val context = LocalContext.current
    val paymentMethodsUiState by paymentMethodsViewModel.uiState.collectAsStateWithLifecycle()
    // Only the token's value at the moment a handler is built is passed on, so the handler cannot
    // write it back into this state.
    val verificationToken = remember { mutableStateOf<String?>(null) }
    // These two values are set by onViewCountries just before countryListDialogState is shown, so
    // the bottom sheet always reads the tab that was tapped last.
    var countryListType by remember { mutableStateOf(CountryListType.ROAMING_PASS) }
    var countryListTab by remember { mutableStateOf<Int?>(null) }

    // Used by onPurchase and passed on by performTransaction. handleOrderDetails, onFailure and
    // startCardVerificationActivity do nothing here, so failures produce no screen feedback from
    // this callback.
    val paymentCallback = object : PaymentHandler.PaymentCallback {
        override fun handleOrderDetails(orderDetails: PayForServices?) {}

        override fun onFailure(virginError: VirginError) {}

        // Reads the pass state whatever tab the purchase came from. A start event is sent only
        // when both a pass start date and a selected pass plan exist; the purchased card is shown
        // in every case. For example, a rest-of-world purchase with no pass date skips straight to
        // the card.
        override fun performPostTransactionAction() {
            val startDate = roamingPassState.startDate
            if (startDate != null) {
                val selectedPlan = roamingPassState.selectedPlan
                if (selectedPlan != null) {
                    viewModel.handleIntent(
                        RoamingPurchaseEvent.SchedulePassStart(selectedPlan.id, selectedPlan.subscriptionID, startDate)
                    )
                }
            }
            purchasedDialogState.show()
        }

        // Starts one handler for each tab whose state has a selected plan, each using this same
        // callback. If the pass and rest-of-world states both hold a plan, two handlers start.
        // Only the pass handler gets a start date. No payment method type is passed, so each
        // handler uses the PREFERRED default.
        override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
            val passPlan = roamingPassState.selectedPlan
            if (passPlan != null) {
                // The safe call skips start() when createPaymentHandler returned null because the
                // context is not a FragmentActivity.
                createPaymentHandler(
                    context,
                    googlePayManager,
                    verificationToken,
                    passPlan,
                    roamingPassState.startDate,
                    cvv,
                    skipPendingPaymentCheck,
                    callback = this
                )?.start()
            }
            val preferredPartnersPlan = preferredPartnersState.selectedPlan
            if (preferredPartnersPlan != null) {
                createPaymentHandler(
                    context,
                    googlePayManager,
                    verificationToken,
                    preferredPartnersPlan,
                    null,
                    cvv,
                    skipPendingPaymentCheck,
                    callback = this
                )?.start()
            }
            val restOfWorldPlan = restOfWorldState.selectedPlan
            if (restOfWorldPlan != null) {
                createPaymentHandler(
                    context,
                    googlePayManager,
                    verificationToken,
                    restOfWorldPlan,
                    null,
                    cvv,
                    skipPendingPaymentCheck,
                    callback = this
                )?.start()
            }
        }

        override fun startCardVerificationActivity() {}
    }

    // Closes the screen once the opened flow finishes successfully
    val planOptionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            (context as? Activity)?.finish()
        }
    }
    // Scope tied to this composition; it runs the suspend calls in the boost result handler.
    val coroutineScope = rememberCoroutineScope()
    // Refreshes the SIM details and reloads the plans after a successful boost
    val updateRoamingPassAfterBoost = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            coroutineScope.launch {
                // first() suspends until HomeStore.simDetails emits, and AccountStore is updated
                // with that value. The reload event is sent only after this call returns.
                AccountStore.updateSimDetails(HomeStore.simDetails.first())
                viewModel.handleIntent(RoamingPurchaseEvent.OnRoamingPlanSelected(roamingSelectionType))
            }
        }
    }

    // One listener instance is shared by all three pages. Each page passes its own RoamingTab so
    // the methods below can tell the callers apart.
    val interactionListener = object : PurchaseInteractionListener {
        override fun onActivationOptionSelected(activatedOption: ActivationOption) {
            viewModel.handleIntent(RoamingPurchaseEvent.OnActivationOptionSelected(activatedOption))
        }

        // Copies the current payment methods into a new ArrayList and wraps the amount in Price
        // for the dialog. A selection in the dialog updates paymentMethodsViewModel only by method
        // type, and the lambda's second argument is ignored.
        override fun onChangePaymentMethod(amount: Float) {
            val creditCardDetails = savedCreditCardDetails()
            val dialog = PaymentSelectionDialog.newInstance(
                ArrayList<CustomerPaymentMethod>(paymentMethodsUiState.paymentMethods),
                Price(amount),
                creditCardDetails,
                null
            )
            // Preselects the method that paymentMethodsViewModel already holds, so the dialog
            // opens on the current choice.
            dialog.setSelectedPaymentMethod(paymentMethodsUiState.selectedPaymentMethod)
            dialog.setPaymentSelection { method, _ ->
                paymentMethodsViewModel.onEvent(PaymentMethodsEvent.SelectPaymentMethod(method.paymentMethodType))
            }
            dialog.show(supportFragmentManager, PaymentSelectionDialog::class.java.simpleName)
        }

        override fun onSelectStartDate() {
            selectDateDialogState.show()
        }

        // Opens boost for international voice, reading msisdn and account number from the current
        // AccountStore snapshot. The result returns to updateRoamingPassAfterBoost so the plans
        // reload on success.
        override fun onBoostMinutes() {
            val accountState = AccountStore.accountState.value
            Navigator.openBoost(
                context,
                BundleType.VOICE_INTERNATIONAL,
                accountState.subscription.msisdn,
                accountState.subscription.accountNumber,
                false,
                launcher = updateRoamingPassAfterBoost
            )
        }

        // Same as onBoostMinutes but for the data bundle type.
        override fun onBoostData() {
            val accountState = AccountStore.accountState.value
            Navigator.openBoost(
                context,
                BundleType.DATA,
                accountState.subscription.msisdn,
                accountState.subscription.accountNumber,
                false,
                launcher = updateRoamingPassAfterBoost
            )
        }

        override fun onOpenPlanOptions() {
            // Multiple options need more than one product and at least one roaming add-on. For
            // example, count 2 with add-on count 1 gives true, while count 2 with add-on count 0
            // gives false. Missing SIM details count as 0, which gives false.
            val productCount = homeUiState.simDetails?.extendedDetails?.product?.count ?: 0
            val hasAddOns = AccountStore.accountState.value.subscription.roamingAddOnCount > 0
            val hasMultipleOptions = productCount > 1 && hasAddOns
            Navigator.openPlanOptions(context, hasMultipleOptions, planOptionsLauncher)
        }

        override fun onPlanSelected(planDetails: PlanDetails, selectedTabs: RoamingTab) {
            viewModel.handleIntent(RoamingPurchaseEvent.OnPlanSelected(planDetails, selectedTabs))
        }

        override fun onPurchase(
            selectedPlan: PlanDetails,
            paymentMethod: CustomerPaymentMethod,
            selectedTab: RoamingTab
        ) {
            // Only the pass tab has a chosen start date
            val startDate = if (selectedTab == RoamingTab.Pass) roamingPassState.startDate else null
            // Either branch builds the handler with the chosen method's type, no CVV, no
            // pending-payment skip and paymentCallback, and a null handler starts nothing.
            if (appConfig().features.isNewCheckoutEnabled) {
                createPaymentHandler(
                    context,
                    googlePayManager,
                    verificationToken,
                    selectedPlan,
                    startDate,
                    null,
                    false,
                    paymentMethod.paymentMethodType,
                    paymentCallback
                )?.start()
            } else {
                createPaymentHandler(
                    context,
                    googlePayManager,
                    verificationToken,
                    selectedPlan,
                    startDate,
                    null,
                    false,
                    paymentMethod.paymentMethodType,
                    paymentCallback
                )?.start()
            }
        }

        // DATA picks the data title and body. Every other selection type falls back to the minutes
        // texts, and both share one close button. The popup's dismiss action is an empty lambda.
        override fun onInfoClick(roamingSelectionType: RoamingSelectionType) {
            val closeButton = R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close
            val (title, body, button) = if (roamingSelectionType == RoamingSelectionType.DATA) {
                Triple(
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleData,
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyData,
                    closeButton
                )
            } else {
                Triple(
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleMinutes,
                    R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyMinutes,
                    closeButton
                )
            }
            CommonComponents.showInfoPopup(context, title, body, button, {})
        }

        // Pass and preferred partners both map to the ROAMING_PASS list, and rest of world maps to
        // OUTZONE. State is set before show() so the sheet composes with the new values.
        override fun onViewCountries(selectedTab: RoamingTab) {
            val listType = when (selectedTab) {
                RoamingTab.Pass -> CountryListType.ROAMING_PASS
                RoamingTab.PreferredPartners -> CountryListType.ROAMING_PASS
                RoamingTab.RestOfWorld -> CountryListType.OUTZONE
            }
            // Only rest of world passes a tab value to the sheet; the other tabs pass null.
            val tab = if (selectedTab == RoamingTab.RestOfWorld) 8 else null
            countryListType = listType
            countryListTab = tab
            countryListDialogState.show()
        }
    }

    // Keyed on Unit, so plans are requested once when the screen enters composition. A later
    // change to roamingSelectionType does not rerun it; only a successful boost requests again.
    LaunchedEffect(Unit) {
        viewModel.handleIntent(RoamingPurchaseEvent.OnRoamingPlanSelected(roamingSelectionType))
    }

    // The dialog state is created here, inline. Dismissing the error sends DismissError so the
    // view model can clear uiState.error.
    CommonComponents.ErrorDialog(context, uiState.error, rememberDialogState()) {
        viewModel.handleIntent(RoamingPurchaseEvent.DismissError)
    }

    Column(modifier = Modifier.fillMaxSize().background(screenBackgroundColor)) {
        // The page count is fixed at 3 and matches the tab order. Indices 0, 1 and 2 are used
        // below to choose page content and purchased-card texts. The pager state is remembered
        // outside the loading branch, so the page survives a reload.
        val pagerState = rememberPagerState(pageCount = { 3 })
        val tabs = listOf(
            TabItem(stringResource(R.string.s6_3_2_RoamingPurchase_Tabbar_Pass)),
            TabItem(stringResource(R.string.s6_3_2_RoamingPurchase_Tabbar_PreferredPartners)),
            TabItem(stringResource(R.string.s6_3_2_RoamingPurchase_Tabbar_RestOfWorld))
        )
        Spacer(Modifier.height(24.dp))
        TabRow(Modifier.padding(horizontal = 8.dp), tabs, pagerState)
        Spacer(Modifier.height(24.dp))
        // While loading, nothing in the else branch is composed. That includes the tab-jump effect
        // and all bottom sheets, so the effect runs each time loading ends and the branch
        // re-enters composition.
        if (uiState.isLoading) {
            Loaders.FullScreenLoader()
        } else {
            HorizontalPager(state = pagerState, pageSpacing = 16.dp) { page ->
                when (page) {
                    0 -> RoamingPassPage(
                        roamingPassState,
                        uiState,
                        RoamingTab.Pass,
                        roamingSelectionType,
                        uiState.roamingUsage,
                        interactionListener
                    )
                    1 -> PackPreferredPartnersPage(
                        preferredPartnersState,
                        uiState,
                        roamingSelectionType,
                        RoamingTab.PreferredPartners,
                        uiState.roamingUsage,
                        interactionListener
                    )
                    2 -> PackRestOfWorldPage(
                        restOfWorldState,
                        uiState,
                        roamingSelectionType,
                        RoamingTab.RestOfWorld,
                        uiState.roamingUsage,
                        interactionListener
                    )
                    else -> {}
                }
            }

            // Opens the tab that matches what the user still needs
            LaunchedEffect(Unit) {
                // Reads pass plans at the time loading finishes. NEED_PASS with no pass plans
                // jumps to page 1, but NEED_PASS with plans stays on page 0. NEED_PACKS goes to
                // page 1 and NEED_OUT_ZONE to page 2. A null need keeps the current page.
                if (roamingNeed == RoamingNeed.NEED_PASS && roamingPassState.plans.isEmpty()) {
                    pagerState.scrollToPage(1)
                } else if (roamingNeed == RoamingNeed.NEED_PACKS) {
                    pagerState.scrollToPage(1)
                } else if (roamingNeed == RoamingNeed.NEED_OUT_ZONE) {
                    pagerState.scrollToPage(2)
                }
            }

            // Gives the sheet today's date from dateProvider. The picked day goes to the view
            // model as OnStartDateSelected, which is where roamingPassState.startDate is expected
            // to change.
            if (selectDateDialogState.isVisible) {
                SelectDateBottomSheet(
                    stringResource(R.string.s11_21_4_RoamingPassSelectDate_Navbar_Title),
                    stringResource(R.string.s11_21_4_RoamingPassSelectDate_Button_Confirm),
                    selectDateDialogState,
                    dateProvider().date,
                    30
                ) { day ->
                    viewModel.handleIntent(RoamingPurchaseEvent.OnStartDateSelected(day))
                }
            }

            if (countryListDialogState.isVisible) {
                ObteRexBottomSheet(countryListTab, countryListType, countryListDialogState)
            }

            // Every purchased-card text is picked by the page shown now, not by the tab that
            // started the payment. For example, on page 1 the price is the preferred-partners plan
            // total formatted with the currency label. A missing plan gives a null price and a
            // validity of 0.
            if (purchasedDialogState.isVisible) {
                val priceText = when (pagerState.currentPage) {
                    0 -> formatPrice(
                        roamingPassState.selectedPlan?.price?.totalPrice?.toDouble(),
                        stringResource(R.string.label_currency_uae)
                    )
                    1 -> formatPrice(
                        preferredPartnersState.selectedPlan?.price?.totalPrice?.toDouble(),
                        stringResource(R.string.label_currency_uae)
                    )
                    2 -> formatPrice(
                        restOfWorldState.selectedPlan?.price?.totalPrice?.toDouble(),
                        stringResource(R.string.label_currency_uae)
                    )
                    else -> ""
                }
                val validity = when (pagerState.currentPage) {
                    0 -> roamingPassState.selectedPlan?.validityInt ?: 0
                    1 -> preferredPartnersState.selectedPlan?.validityInt ?: 0
                    2 -> restOfWorldState.selectedPlan?.validityInt ?: 0
                    else -> 0
                }
                // On page 0 only DATA and MINUTES get a fixed type label; any other selection type
                // yields an empty string. Pages 1 and 2 format the selected plan's allowance.
                val planTypeText = if (pagerState.currentPage == 0 && roamingSelectionType == RoamingSelectionType.DATA) {
                    stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TypeData)
                } else if (pagerState.currentPage == 0 && roamingSelectionType == RoamingSelectionType.MINUTES) {
                    stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TypeMinutes)
                } else if (pagerState.currentPage == 1) {
                    formatPlanAllowance(preferredPartnersState.selectedPlan, false, true, null)
                } else if (pagerState.currentPage == 2) {
                    formatPlanAllowance(restOfWorldState.selectedPlan, false, true, null)
                } else {
                    ""
                }
                val planTitleText = when (pagerState.currentPage) {
                    0 -> stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TitlePass)
                    1 -> stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TitlePack)
                    2 -> stringResource(R.string.s6_3_4_RoamingPurchased_PackCard_Label_TitleOutZone)
                    else -> ""
                }
                // The date always comes from the pass state. When no date was chosen, the card
                // shows the current time via Date().
                val startDate = roamingPassState.startDate
                // The isMinutes argument is true for pages 1 and 2 and false for the pass page.
                RoamingPurchasedCard(
                    planTitleText,
                    planTypeText,
                    formatDate(startDate ?: Date()),
                    priceText,
                    validity,
                    pagerState.currentPage != 0
                ) {
                    // Returns RESULT_OK to the caller before finishing; both steps are skipped
                    // when the context is not an Activity.
                    val activity = context as? Activity
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }
}

/**
 * Builds a non-recurring roaming payment with the MFA payment flow, the plan id as a string and
 * the plan's total price as amount. The start date is converted from milliseconds by integer
 * division, so 90500 ms becomes "90" and a null date stays null. The caller must call start() on
 * the result.
 */
private fun createPaymentHandler(
    context: Context,
    googlePayManager: GooglePayManager,
    verificationToken: MutableState<String?>,
    planDetails: PlanDetails,
    startDate: Date?,
    cvv: String?,
    skipPendingPaymentCheck: Boolean,
    paymentMethodType: PaymentMethodType = PaymentMethodType.PREFERRED,
    callback: PaymentHandler.Callback
): PaymentHandler? {
    // The only source of a null result: any context that is not a FragmentActivity.
    val activity = context as? FragmentActivity ?: return null
    return PaymentHandler.Builder(activity)
        .productType(ProductType.ROAMING)
        .paymentMethodType(paymentMethodType)
        .skipPendingPaymentCheck(skipPendingPaymentCheck)
        .isRecurring(false)
        .cvv(cvv)
        .planId(planDetails.id.toString())
        .googlePayManager(googlePayManager)
        // Start date is sent as epoch seconds
        .startDate(if (startDate != null) (startDate.time / 1000L).toString() else null)
        .amount(planDetails.price.totalPrice)
        .callback(callback)
        .verificationToken(verificationToken.value)
        .mfaFlow(MfaFlowType.MFA_PAYMENT)
        .build()
}
