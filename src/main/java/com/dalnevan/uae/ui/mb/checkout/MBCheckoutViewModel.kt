/*
 * Sends checkout analytics events and starts a partnership-code check. logCommerceEvents runs two
 * separate try blocks: the first logs the purchase, pay-now or pay-later, and signup events when
 * either the Firebase or the Adjust flag is on; the second logs the add-SIM event only when Adjust
 * is on. logAddPaymentInfo chooses its events from the payment mode and the payment method type.
 * submitPartnershipCode hands the use case result to forwardToChannel together with resultChannel,
 * which the screen reads.
 */
package com.dalnevan.uae.ui.mb.checkout

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.payment.PaymentMethodType
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.usecases.plans.ValidateDealerUseCase
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.number_booking.number_confirmation.buildCouponCode
import com.dalnevan.uae.ui.number_booking.number_confirmation.buildItemName
import com.dalnevan.uae.ui.number_booking.number_confirmation.getPaymentMethodLabel
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.Logger2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import resource.Resource2
import ui.viewmodel.BaseViewModel

class MBCheckoutViewModel(
    private val submitPartnershipCodeUseCase: ValidateDealerUseCase
) : BaseViewModel() {
    /**
     * Created with no capacity argument, so it is a rendezvous channel: a send waits until some
     * collector receives it.
     */
    val resultChannel = Channel<Resource2<Unit>>()

    fun logCommerceEvents(
        context: Context?,
        numberPlans: ArrayList<PlanDetails>?,
        packagePrice: PackagePrice,
        savedNumbersPlans: SavedNumbersPlans?,
        product: Product?,
        isMQPlus: Boolean,
        paymentMode: Int,
        defaultPayment: CustomerPaymentMethod?,
        selectedNumber: NumberDetails?,
    ) {
        // Firebase tracking
        try {
            // When only Adjust is on, this block still runs, and the Adjust block below also logs
            // its own event.
            if (FeatureFlags2.isFirebaseEnabled() || FeatureFlags2.isAdjustEnabled()) {
                // These hold the plans found for each type. If a list has two plans of the same
                // type, the later one overwrites the earlier one. Types not matched below are
                // ignored.
                var internationalPlanDetails: PlanDetails? = null
                var localPlanDetails: PlanDetails? = null
                var dataPlanDetails: PlanDetails? = null

                numberPlans?.forEach {
                    when (it.type) {
                        PlanType.VOICE_LOCAL -> localPlanDetails = it
                        PlanType.VOICE_INTERNATIONAL -> internationalPlanDetails = it
                        PlanType.DATA -> dataPlanDetails = it
                        else -> {}
                    }
                }

                // The coupon and the item name are built from the saved plans and the chosen
                // product by shared helpers.
                val coupon = buildCouponCode(savedNumbersPlans)
                // A null product throws here. The catch below then skips every event in this
                // block, while the Adjust block still runs.
                val products = product!!
                val itemName = buildItemName(numberPlans, isMQPlus, products)

                // With no context the payment method label is an empty string, not a missing
                // parameter.
                val paymentMethodName =
                    context?.let { getPaymentMethodLabel(it, paymentMode, defaultPayment) } ?: ""

                // "value" is the total without VAT and "tax" is the VAT part. Each plan_*
                // parameter falls back to 0.0 when numberPlans has no plan of that type.
                AnalyticsTracker.logEvent2(
                    "purchase",
                    AnalyticsParam("value", packagePrice.totalPrice.originalPriceWithoutVAT),
                    AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
                    AnalyticsParam("currency", "AED"),
                    AnalyticsParam("coupon", coupon),
                    AnalyticsParam("item_id", products.productCode),
                    AnalyticsParam("item_name", itemName),
                    AnalyticsParam("item_category", "SIM"),
                    AnalyticsParam(
                        "item_variant",
                        products.productCategory.value
                    ),
                    AnalyticsParam("item_brand", "Acme Telecom"),
                    AnalyticsParam(
                        "plan_duration",
                        products.commitmentDuration
                    ),
                    AnalyticsParam("method", paymentMethodName),
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                    AnalyticsParam(
                        "plan_local",
                        localPlanDetails?.let { FormatUtils.convertUsage(it.value, it.type) } ?: 0.0
                    ),
                    AnalyticsParam(
                        "plan_data",
                        dataPlanDetails?.let { FormatUtils.convertUsage(it.value, it.type) } ?: 0.0
                    ),
                    AnalyticsParam(
                        "plan_international",
                        internationalPlanDetails?.let {
                            FormatUtils.convertUsage(
                                it.value,
                                it.type
                            )
                        }
                            ?: 0.0),
                )

                // Payment mode 2 means pay later
                AnalyticsTracker.logEvent2(
                    if (paymentMode == 2) "MBB_ecommerce_pay_later" else "MBB_ecommerce_pay_now",
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                )
                // The same event name is sent a second time, here with no parameters.
                AnalyticsTracker.logEvent2(
                    if (paymentMode == 2) "MBB_ecommerce_pay_later" else "MBB_ecommerce_pay_now"
                )
                // This repeats the item-name build used for the purchase event, so "plan" matches
                // "item_name".
                AnalyticsTracker.logEvent2(
                    "signup_payment_completed",
                    AnalyticsParam("plan", buildItemName(numberPlans, isMQPlus, products)),
                    AnalyticsParam("vanity", selectedNumber?.vanityLevel?.name ?: ""),
                    AnalyticsParam("payment_method", paymentMethodName)
                )
            }
        } catch (e: Exception) {
            // Any exception stops the remaining events in this block. It is logged and does not
            // reach the caller.
            Logger2.logException("Error logging Firebase commerce event", e)
        }

        // Adjust tracking
        try {
            // This block reads the product as it is, without a non-null assertion, so a null
            // product still gives this event.
            if (FeatureFlags2.isAdjustEnabled()) {

                val paymentMethodName =
                    context?.let { getPaymentMethodLabel(it, paymentMode, defaultPayment) } ?: ""
                AnalyticsTracker.logEvent2(
                    "family_add_sim_payment_completed",
                    AnalyticsParam("vanity", selectedNumber?.vanityLevel?.name ?: ""),
                    AnalyticsParam("plan", buildItemName(numberPlans, isMQPlus, product)),
                    AnalyticsParam("payment_method", paymentMethodName)
                )
            }
        } catch (e: Exception) {
            Logger2.logException("Error logging Adjust commerce event", e)
        }
    }

    /**
     * Mode 2 logs one pay-later event whether or not a payment method is given. Any other mode
     * logs nothing when payment is null. For a non-null card in mode 1, four events are sent: the
     * signup event with and without parameters, then the card event with and without parameters.
     */
    fun logAddPaymentInfo(
        context: Context?,
        paymentModel: Int,
        payment: CustomerPaymentMethod?,
        packagePrice: PackagePrice,
    ) {
        try {
            // The label is built before the flag check, so it is computed even when both flags are
            // off.
            val paymentMethod =
                context?.let { getPaymentMethodLabel(it, paymentModel, payment) } ?: ""

            if (FeatureFlags2.isFirebaseEnabled() || FeatureFlags2.isAdjustEnabled()) {
                // Mode 2 is checked before payment, so pay-later never reaches the card branch.
                if (paymentModel == 2) {
                    AnalyticsTracker.logEvent2(
                        "MBB_add_payment_info_later",
                        AnalyticsParam("method", paymentMethod),
                        AnalyticsParam(
                            "value",
                            packagePrice.totalPrice.originalPriceWithoutVAT
                        ),
                        AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
                        AnalyticsParam("currency", "AED"),
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )
                } else if (payment != null) {
                    AnalyticsTracker.logEvent2(
                        "MBB_signup_add_payment_info",
                        AnalyticsParam("method", paymentMethod),
                        AnalyticsParam(
                            "value",
                            packagePrice.totalPrice.originalPriceWithoutVAT
                        ),
                        AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
                        AnalyticsParam("currency", "AED"),
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )
                    AnalyticsTracker.logEvent2(
                        "MBB_signup_add_payment_info"
                    )

                    if (payment.type == PaymentMethodType.CARD) {
                        AnalyticsTracker.logEvent2(
                            "MBB_add_payment_info_now_card",
                            AnalyticsParam("method", paymentMethod),
                            AnalyticsParam(
                                "value",
                                packagePrice.totalPrice.originalPriceWithoutVAT
                            ),
                            AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
                            AnalyticsParam("currency", "AED"),
                            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                        )

                        AnalyticsTracker.logEvent2(
                            "MBB_add_payment_info_now_card"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures here are only printed to the stack trace, unlike logCommerceEvents, which
            // reports them through Logger2.
            e.printStackTrace()
        }
    }

    fun submitPartnershipCode(code: String) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared and nothing more reaches resultChannel.
        viewModelScope.launch {
            submitPartnershipCodeUseCase.validateDealer(code).forwardToChannel(resultChannel)
        }
    }
}
