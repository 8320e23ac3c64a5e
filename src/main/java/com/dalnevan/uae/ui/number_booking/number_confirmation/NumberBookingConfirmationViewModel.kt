/*
 * Runs the number-booking confirmation screen: it loads the saved plans, and when they arrive it
 * immediately requests payment methods for them, caching that result in a state flow. Installment
 * confirmation, installment registration and dealer code checks each stream their results into
 * their own channel for the screen to collect. The getters `paymentMethods`, `balanceDetails` and
 * `zensionDetailsTimeline` read the cached payment state, and `planIds` reads the cached plans.
 * Until those loads succeed, the getters return empty or null values. The two logging methods read
 * the same cached state to fill analytics events.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import ui.viewmodel.BaseViewModel
import app.payment.OfferCategory
import app.payment.PaymentMethodType
import app.payment.PaymentMethodsDetails
import app.invoice.GetPaymentMethodsAndDetailsUseCase
import app.result.Result2
import app.payments.InstallmentDetailsUseCase
import app.payments.PaymentsUseCase
import resource.Resource2
import resource.dataOrNull
import extensions.forwardToState
import extensions.forwardToChannel
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.devicesubscription.ZensionDetailsTimeline
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.usecases.plans.GetSavedPlansUseCase
import com.dalnevan.uae.domain.usecases.plans.ValidateDealerUseCase
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.Logger
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Requests run in viewModelScope, so work still in flight is cancelled when the ViewModel is
 * cleared.
 */
class NumberBookingConfirmationViewModel(
    private val confirmInstallmentUseCase: PaymentsUseCase,
    private val registerInstallmentUseCase: InstallmentDetailsUseCase,
    private val getSavedPlansUseCase: GetSavedPlansUseCase,
    private val getPaymentMethodsAndDetailsUseCase: GetPaymentMethodsAndDetailsUseCase,
    private val submitPartnershipCodeUseCase: ValidateDealerUseCase
) : BaseViewModel() {

    // Saved plans state used by the screen
    private val _savedPlansState =
            MutableStateFlow<Resource2<SavedPlans>?>(Resource2.ResourceLoading)
    val savedPlansFlow = _savedPlansState.asStateFlow()

    // Cache for PaymentMethodsDetails domain model. Exposed to the UI via the
    // paymentMethods / balanceDetails / zensionDetailsTimeline getters below.
    private val _paymentMethodsState =
            MutableStateFlow<Result2<PaymentMethodsDetails>>(
                    Result2.ResultLoading
            )
    val paymentMethodsFlow = _paymentMethodsState.asStateFlow()

    /**
     * These are created with Channel() and no capacity, so they are rendezvous channels: each
     * forwarded emission suspends until the screen receives it.
     */
    val confirmInstallmentEvents = Channel<Resource2<Unit>>()
    val registerInstallmentEvents = Channel<Resource2<InstallmentRegistrationDetails>>()
    val partnershipCodeEvents = Channel<Resource2<Unit>>()

    /**
     * Stays null until a registration result reaches the callback in requestRegisterInstallment;
     * each later result replaces the previous one.
     */
    var registrationDetails: InstallmentRegistrationDetails? = null

    /**
     * The paymentId is passed to the use case unchanged, even when it is null, and every emission
     * of the returned flow goes to confirmInstallmentEvents.
     */
    fun requestConfirmInstallment(paymentId: String?) {
        viewModelScope.launch {
            val flow = confirmInstallmentUseCase.getPayments(paymentId)
            flow.forwardToChannel(confirmInstallmentEvents)
        }
    }
    /**
     * Besides updating the saved plans state, the callback passes the loaded plans to
     * fetchAvailablePaymentMethods, so this call also starts the payment methods load.
     */
    fun requestGetSavedPlans(accountNumber: String?, email: String?) {
        viewModelScope.launch {
            val flow = getSavedPlansUseCase(accountNumber, email)
            setValue(flow, _savedPlansState) { result -> fetchAvailablePaymentMethods(result) }
        }
    }

    /**
     * The result is published on registerInstallmentEvents, and the callback keeps a copy in
     * registrationDetails for later reads.
     */
    fun requestRegisterInstallment() {
        viewModelScope.launch {
            val flow = registerInstallmentUseCase.getInstallmentDetails()
            setValue(flow, registerInstallmentEvents) { result ->
                registrationDetails = result
            }
        }
    }

    /**
     * Validation results for the code go to partnershipCodeEvents; nothing is cached here.
     */
    fun submitPartnershipCode(code: String) {
        viewModelScope.launch {
            val flow = submitPartnershipCodeUseCase.validateDealer(code)
            flow.forwardToChannel(partnershipCodeEvents)
        }
    }

    /**
     * Returns early when the plans are null, leaving _paymentMethodsState unchanged, which is
     * ResultLoading if nothing was fetched before.
     */
    private fun fetchAvailablePaymentMethods(result: SavedPlans?) {
        // Fetch available payment methods
        val plans = result ?: return

        // In the family flow the customer id comes from the signed-in profile; otherwise it is
        // read from the flow session under "account_number", and is null if that key is absent.
        val customerId =
                if (FeatureFlags.isFamilyFlow()) {
                    UserSession.getUserProfile().accountNumber
                } else {
                    VirginApp.getFlowSession()
                            .params
                            .get("account_number") as
                            String?
                }

        // The flow session extra is read in both branches because extraNumber below always comes
        // from it, even in the family flow.
        val extra =
                VirginApp.getFlowSession().params.get("EXTRA_NUMBER_DETAILS") as
                        NumberDetails?

        val currentNumberDetails =
                if (FeatureFlags.isFamilyFlow()) {
                    SessionManager.getNumberDetails()
                } else {
                    extra
                }

        // In the family flow selectedNumber comes from SessionManager while extraNumber still
        // comes from the flow session extra, so the two can differ; outside it they are the same
        // number.
        val selectedNumber = currentNumberDetails?.mobileNumber?.number
        val extraNumber = extra?.mobileNumber?.number

        // The category's value is sent to the use case as a string, chosen by the same family-flow
        // flag as the ids above.
        val backendCategory =
                if (FeatureFlags.isFamilyFlow()) OfferCategory.FAMILY_SIGN_UP
                else OfferCategory.SIGN_UP

        viewModelScope.launch {
            // planIds is read from _savedPlansState when this coroutine runs, not from the plans
            // argument, so it reflects whatever the saved plans state holds at that moment.
            val flow =
                    getPaymentMethodsAndDetailsUseCase(
                            customerId,
                            selectedNumber,
                            extraNumber,
                            backendCategory.value.toString(),
                            planIds,
                            plans.product?.productCode,
                            findItemCode(plans),
                    )
            // Every emission of the use case flow overwrites _paymentMethodsState, which drives
            // the getters further down.
            flow.forwardToState(_paymentMethodsState)
        }
    }

    // Falls back to a single space when no plan carries an item code
    private fun findItemCode(result: SavedPlans): String {
        // Only the first numbersPlans entry is searched, and inside it the first plan whose
        // itemCode is not null wins.
        var itemCode = " "
        // For example, plans [A(itemCode=null), B("X1"), C("Y2")] give "X1"; an empty numbersPlans
        // list or no plan with a code gives " ".
        val numbersPlans = result.numbersPlans.firstOrNull()
        val planDetails = numbersPlans?.plans?.firstOrNull { it.extraDetails?.itemCode != null }
        if (planDetails != null) {
            itemCode = planDetails.extraDetails?.itemCode ?: itemCode
        }
        return itemCode
    }

    /**
     * Builds a new ArrayList on every read, so changing the returned list does not touch the
     * cached state; the list is empty unless the state is Success with immediate payment methods.
     */
    val paymentMethods: ArrayList<CustomerPaymentMethod>
        get() =
                ArrayList(
                        (_paymentMethodsState.value as? Result2.Success)?.data?.immediatePaymentMethods ?: ArrayList<CustomerPaymentMethod>()
                )

    /**
     * Null unless the payment methods state is Success and it carries wallet balance details.
     */
    val balanceDetails: BalanceDetails?
        get() = (_paymentMethodsState.value as? Result2.Success)?.data?.walletBalanceDetails

    /**
     * Null until payment methods load successfully; both logging methods fall back to 0.0 in that
     * case.
     */
    val zensionDetailsTimeline: ZensionDetailsTimeline?
        get() = (_paymentMethodsState.value as? Result2.Success)?.data?.zensionDetailsTimeline

    /**
     * Joins the plan ids of the first numbersPlans entry with commas, so ids 101 and 205 give
     * "101,205". When the plans are not loaded, have no entries, or have an empty plan list, the
     * result is "".
     */
    val planIds: String
        get() =
                _savedPlansState.value
                        ?.dataOrNull
                        ?.numbersPlans
                        ?.firstOrNull()
                        ?.plans
                        ?.map { it.id }
                        ?.let { TextUtils.join(",", it) } ?: ""

    // Payment type 2 is pay later, 3 is Zension; anything else is pay now
    fun logAddPaymentInfoEvent(
            context: Context?,
            paymentType: Int,
            paymentMethod: CustomerPaymentMethod?,
            packagePrice: PackagePrice
    ) {
        // Any exception raised while building or sending these events is printed and swallowed, so
        // logging never fails the caller.
        try {
            // Events are sent only for signed-in users or the family flow; other calls do nothing.
            if (FeatureFlags.isSignedIn() || FeatureFlags.isFamilyFlow()) {
                when (paymentType) {
                    // When context is null, the method name is sent as an empty string; the same
                    // fallback applies in every event below.
                    2 ->
                            AnalyticsTracker.logEvent2(
                                    "add_payment_info_later",
                                    AnalyticsParam("method", context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""),
                                    AnalyticsParam("value", packagePrice.totalPrice.originalPriceWithoutVAT),
                                    AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
                                    AnalyticsParam("currency", "AED"),
                                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                            )
                    // The Zension event reports the first payment amounts from the cached timeline
                    // rather than the package price, and sends 0.0 for both when the timeline is
                    // not loaded.
                    3 -> {
                        val zension = zensionDetailsTimeline
                        AnalyticsTracker.logEvent2(
                                "add_payment_info_zension",
                                AnalyticsParam("method", context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""),
                                AnalyticsParam(
                                        "value",
                                        zension?.firstPaymentVatExc ?: 0.0
                                ),
                                AnalyticsParam(
                                        "tax",
                                        zension?.firstPaymentVatAmount ?: 0.0
                                ),
                                AnalyticsParam("currency", "AED"),
                                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                        )
                    }
                    else -> {
                        // With no payment method selected, the pay-now branch logs nothing at all.
                        if (paymentMethod != null) {
                            val methodLabel = context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""
                            AnalyticsTracker.logEvent2(
                                    "add_payment_info_now",
                                    AnalyticsParam("method", methodLabel),
                                    AnalyticsParam("value", packagePrice.totalPrice.originalPriceWithoutVAT),
                                    AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
                                    AnalyticsParam("currency", "AED"),
                                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                            )
                            // A card payment sends both the generic pay-now event and this
                            // card-specific one, with identical parameters.
                            if (paymentMethod.type == PaymentMethodType.CARD) {
                                AnalyticsTracker.logEvent2(
                                        "add_payment_info_now_card",
                                        AnalyticsParam("method", context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""),
                                        AnalyticsParam("value", packagePrice.totalPrice.originalPriceWithoutVAT),
                                        AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
                                        AnalyticsParam("currency", "AED"),
                                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                                )
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends the purchase, payment-mode, optional coupon, signup completion and Adjust events in
     * order inside one guarded block, then the family event in a second guarded block.
     */
    fun logPurchaseCommerceEvents(
            context: Context?,
            planDetails: ArrayList<PlanDetails>?,
            packagePrice: PackagePrice,
            savedNumberPlans: SavedNumbersPlans?,
            product: Product?,
            isEsimFlow: Boolean,
            paymentType: Int,
            paymentMethod: CustomerPaymentMethod?,
            numberDetails: NumberDetails?
    ) {
        // An exception at any point here skips every later event in this block; the error is
        // logged at the catch, and the family event below still runs.
        try {
            if (FeatureFlags.isSignedIn() || FeatureFlags.isFamilyFlow()) {
                var voiceLocal: PlanDetails? = null
                var dataPlan: PlanDetails? = null
                var voiceInternational: PlanDetails? = null

                // Each plan is assigned by type, so if two plans share a type the later one in the
                // list is used; other types are ignored.
                planDetails?.forEach { plan ->
                        when (plan.type) {
                        PlanType.VOICE_LOCAL -> voiceLocal = plan
                        PlanType.DATA -> dataPlan = plan
                        PlanType.VOICE_INTERNATIONAL -> voiceInternational = plan
                        else -> {}
                    }
                }

                // For paymentType 3 the value and tax come from the Zension timeline, or 0.0 if it
                // is not loaded; for any other type they come from the package total. Plan sizes
                // default to 0.0 when no plan of that type is present.
                AnalyticsTracker.logEvent2(
                    "purchase",
                    AnalyticsParam(
                            "value",
                            if (paymentType == 3) {
                                zensionDetailsTimeline?.firstPaymentVatExc ?: 0.0
                            } else {
                                packagePrice.totalPrice.originalPriceWithoutVAT
                            },
                        ),
                    AnalyticsParam(
                            "tax",
                            if (paymentType == 3) {
                                zensionDetailsTimeline?.firstPaymentVatAmount ?: 0.0
                            } else {
                                packagePrice.totalPrice.priceVat
                            },
                        ),
                    AnalyticsParam("currency", "AED"),
                    AnalyticsParam("coupon", buildCouponCode(savedNumberPlans)),
                    AnalyticsParam("item_id", product?.productCode?.toLong() ?: 0L),
                    AnalyticsParam(
                            "item_name",
                            buildItemName(planDetails, isEsimFlow, product),
                        ),
                    AnalyticsParam("item_category", "SIM"),
                    AnalyticsParam("item_variant", product?.productCategory?.value.orEmpty()),
                    AnalyticsParam("item_brand", "Sample Telecom"),
                    AnalyticsParam("plan_duration", product?.commitmentDuration ?: 0L),
                    AnalyticsParam("method", context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""),
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                    AnalyticsParam(
                            "plan_local",
                            voiceLocal?.let { FormatUtils.convertUsage(it.value, it.type) }
                                    ?: 0.0,
                        ),
                    AnalyticsParam(
                            "plan_data",
                            dataPlan?.let { FormatUtils.convertUsage(it.value, it.type) } ?: 0.0,
                        ),
                    AnalyticsParam(
                            "plan_international",
                            voiceInternational?.let {
                                // The usage value is converted by FormatUtils according to the
                                // plan's type.
                                FormatUtils.convertUsage(it.value, it.type)
                            }
                                    ?: 0.0,
                        ),
                )

                // Only paymentType 2 logs pay later; every other type, including 3, logs
                // "ecommerce_pay_now".
                AnalyticsTracker.logEvent2(
                        if (paymentType == 2)
                                "ecommerce_pay_later"
                            else "ecommerce_pay_now",
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                )

                // The coupon event fires only when rewards carry a user promotion.
                if (NumberConfirmationAnalytics.getRewardsOrEmpty(savedNumberPlans).hasUserPromotion()) {
                    // The coupon and item fields are built with the same helpers and inputs as in
                    // the purchase event, so the two events report matching values.
                    AnalyticsTracker.logEvent2(
                            "ecommerce_coupon",
                            AnalyticsParam("coupon", buildCouponCode(savedNumberPlans)),
                            AnalyticsParam("item_id", product?.productCode?.toLong() ?: 0L),
                            AnalyticsParam(
                                    "item_name",
                                    buildItemName(planDetails, isEsimFlow, product),
                                ),
                            AnalyticsParam("item_category", "SIM"),
                            AnalyticsParam("item_variant", product?.productCategory?.value.orEmpty()),
                            AnalyticsParam("item_brand", "Sample Telecom"),
                            AnalyticsParam("method", context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""),
                            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                    )
                }

                AnalyticsTracker.logEvent2(
                        "signup_payment_completed",
                        AnalyticsParam("plan", buildItemName(planDetails, isEsimFlow, product)),
                        AnalyticsParam("vanity", numberDetails?.vanityLevel?.name ?: ""),
                        AnalyticsParam("payment_method", context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""),
                )
                // The Adjust value is always the package total without VAT, even when the purchase
                // event reported Zension amounts.
                AnalyticsTracker.trackAdjustEvent(
                        "new-activation-value",
                        AnalyticsParam("value", packagePrice.totalPrice.originalPriceWithoutVAT)
                )
            }
        } catch (e: Exception) {
            Logger.error("Error logging Firebase commerce event", e)
        }

        // A separate try block keeps this event independent of failures above. Family-flow users
        // also pass the earlier check, so they receive both this event and
        // signup_payment_completed.
        try {
            if (FeatureFlags.isFamilyFlow()) {
                AnalyticsTracker.logEvent2(
                        "family_add_sim_payment_completed",
                        AnalyticsParam("vanity", numberDetails?.vanityLevel?.name ?: ""),
                        AnalyticsParam("plan", buildItemName(planDetails, isEsimFlow, product)),
                        AnalyticsParam("payment_method", context?.let { getPaymentMethodName(it, paymentType, paymentMethod) } ?: ""),
                )
            }
        } catch (e: Exception) {
            Logger.error("Error logging Adjust commerce event", e)
        }
    }
}
