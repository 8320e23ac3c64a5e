/*
 * Sends checkout analytics as events logged through AnalyticsTracker.logEvent2 and as Adjust
 * events through trackAdjustEvent, gated by which FlowManager environment is active.
 * logPurchaseEvents runs after a completed order, and logPaymentMethodEvent runs when a payment
 * method is chosen or deferred. Both take the method label from
 * NumberConfirmationAnalytics.getPaymentMethodName and the prices from the PackagePrice totals,
 * sending value without VAT and tax separately, in AED. Neither returns a result or rethrows,
 * because failures are caught and only logged.
 */
package com.dalnevan.uae.ui.mb.checkout

import android.content.Context
import app.home.events.BaseViewModel
import app.payment.PaymentMethodType
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberConfirmationAnalytics
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.FormatUtils

class MBCheckoutAnalytics : BaseViewModel() {

    /**
     * Events go out in two independent try blocks, so an exception in the first still lets the
     * second run. A paymentFlow of 2 selects the pay-later names, and any other value counts as
     * pay-now. A null context turns each method or payment_method parameter into an empty string.
     */
    fun logPurchaseEvents(
        context: Context?,
        previousPlans: ArrayList<PlanDetails>?,
        packagePriceMain: PackagePrice,
        packagePlans: SavedNumbersPlans?,
        selectedProductDetails: Product?,
        hadPreviousPackageSelected: Boolean,
        paymentFlow: Int,
        selectedPaymentMethod: CustomerPaymentMethod?,
        numberDetails: NumberDetails?
    ) {
        try {
            // This block runs in both the alternate and the default environment, while the block
            // below adds one more event only in the default one.
            if (FlowManager.isAlternateEnvironment() || FlowManager.isDefaultEnvironment()) {

                var localPlan: PlanDetails? = null
                var internetPlan: PlanDetails? = null
                var internationalPlan: PlanDetails? = null

                // Picks one plan per usage type. If two plans share a type, the later one wins,
                // and other types are ignored. A null list leaves all three null.
                previousPlans?.forEach { plan ->
                    when (plan.type) {
                        PlanType.VOICE_LOCAL -> localPlan = plan
                        PlanType.DATA -> internetPlan = plan
                        PlanType.VOICE_INTERNATIONAL -> internationalPlan = plan
                        else -> {}
                    }
                }

                // Each plan parameter is 0.0 when no plan of that type was found, and otherwise
                // the plan value through FormatUtils.convertUsage as a Double. A null
                // selectedProductDetails makes the item_id argument throw before logEvent2 is
                // called, so the catch below skips every event in this block.
                AnalyticsTracker.logEvent2(
                    "purchase",
                    AnalyticsParam("value", packagePriceMain.totalPrice.originalPriceWithoutVAT),
                    AnalyticsParam("tax", packagePriceMain.totalPrice.priceVat),
                    AnalyticsParam("currency", "AED"),
                    AnalyticsParam("coupon", NumberConfirmationAnalytics.getRewardLabel(packagePlans)),
                    AnalyticsParam("item_id", selectedProductDetails!!.productCode),
                    AnalyticsParam("item_name", NumberConfirmationAnalytics.buildItemName(previousPlans, hadPreviousPackageSelected, selectedProductDetails)),
                    AnalyticsParam("item_category", "SIM"),
                    AnalyticsParam("item_variant", selectedProductDetails.productCategory.getValue()),
                    AnalyticsParam("item_brand", "Virgin Mobile UAE"),
                    AnalyticsParam("plan_duration", selectedProductDetails.commitmentDuration),
                    AnalyticsParam("method", if (context != null) NumberConfirmationAnalytics.getPaymentMethodName(context, paymentFlow, selectedPaymentMethod) ?: "" else ""),
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                    AnalyticsParam("plan_local", if (localPlan != null) FormatUtils.convertUsage(
                        localPlan!!.value, localPlan!!.type).toDouble() else 0.0),
                    AnalyticsParam("plan_data", if (internetPlan != null) FormatUtils.convertUsage(
                        internetPlan!!.value, internetPlan!!.type).toDouble() else 0.0),
                    AnalyticsParam("plan_international", if (internationalPlan != null) FormatUtils.convertUsage(
                        internationalPlan!!.value, internationalPlan!!.type).toDouble() else 0.0)
                )

                // Payment flow 2 is the pay-later option
                val paymentEvent = if (paymentFlow == 2) "MBB_ecommerce_pay_later" else "MBB_ecommerce_pay_now"
                AnalyticsTracker.logEvent2(paymentEvent,
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                )

                // The same pay-now or pay-later name also goes to Adjust with no parameters.
                // signup_payment_completed follows, with the plan name, the vanity level (empty
                // when unknown) and the method label.
                AnalyticsTracker.trackAdjustEvent(if (paymentFlow == 2) "MBB_ecommerce_pay_later" else "MBB_ecommerce_pay_now")
                AnalyticsTracker.trackAdjustEvent("signup_payment_completed",
                    AnalyticsParam("plan", NumberConfirmationAnalytics.buildItemName(previousPlans, hadPreviousPackageSelected, selectedProductDetails)),
                    AnalyticsParam("vanity", numberDetails?.vanityLevel?.name ?: ""),
                    AnalyticsParam("payment_method", if (context != null) NumberConfirmationAnalytics.getPaymentMethodName(context, paymentFlow, selectedPaymentMethod) ?: "" else ""))
            }
        } catch (e: Exception) {
            // Catching here stops analytics errors from escaping the method and still lets the
            // Adjust block below run.
            AppLogger.logExceptionWithTag("Error logging Firebase commerce event", e)
        }

        try {
            // This runs only in the default environment, where this event is sent in addition to
            // signup_payment_completed above.
            if (FlowManager.isDefaultEnvironment()) {
                AnalyticsTracker.trackAdjustEvent("family_add_sim_payment_completed",
                    AnalyticsParam("vanity", numberDetails?.vanityLevel?.name ?: ""),
                    AnalyticsParam("plan", NumberConfirmationAnalytics.buildItemName(previousPlans, hadPreviousPackageSelected, selectedProductDetails)),
                    AnalyticsParam("payment_method", if (context != null) NumberConfirmationAnalytics.getPaymentMethodName(context, paymentFlow, selectedPaymentMethod) ?: "" else ""))
            }
        } catch (e: Exception) {
            AppLogger.logExceptionWithTag("Error logging Adjust commerce event", e)
        }
    }

    /**
     * With flow 2, only the pay-later event is sent, whatever method is. With any other flow,
     * nothing is sent unless method is non-null, and card methods add a card-specific pair of
     * events.
     */
    fun logPaymentMethodEvent(
        context: Context?,
        flow: Int,
        method: CustomerPaymentMethod?,
        packageTotalPrice: PackagePrice
    ) {
        try {
            // This is computed before the environment check, so it is resolved even when no event
            // is sent. A null context or a null name gives an empty string.
            val paymentMethod = if (context != null) NumberConfirmationAnalytics.getPaymentMethodName(context, flow, method) ?: "" else ""
            if (FlowManager.isAlternateEnvironment() || FlowManager.isDefaultEnvironment()) {
                if (flow == 2) {
                    AnalyticsTracker.logEvent2("MBB_add_payment_info_later",
                        AnalyticsParam("method", paymentMethod),
                        AnalyticsParam("value", packageTotalPrice.totalPrice.originalPriceWithoutVAT),
                        AnalyticsParam("tax", packageTotalPrice.totalPrice.priceVat),
                        AnalyticsParam("currency", "AED"),
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )
                } else if (method != null) {
                    // Any chosen method on the pay-now path gets this generic event, both through
                    // logEvent2 and to Adjust.
                    AnalyticsTracker.logEvent2("MBB_signup_add_payment_info",
                        AnalyticsParam("method", paymentMethod),
                        AnalyticsParam("value", packageTotalPrice.totalPrice.originalPriceWithoutVAT),
                        AnalyticsParam("tax", packageTotalPrice.totalPrice.priceVat),
                        AnalyticsParam("currency", "AED"),
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )

                    AnalyticsTracker.trackAdjustEvent("MBB_signup_add_payment_info")
                    // Only CARD methods get the extra card events, and other method types stop
                    // after the generic one.
                    if (method.type == PaymentMethodType.CARD) {
                        AnalyticsTracker.logEvent2("MBB_add_payment_info_now_card",
                            AnalyticsParam("method", paymentMethod),
                            AnalyticsParam("value", packageTotalPrice.totalPrice.originalPriceWithoutVAT),
                            AnalyticsParam("tax", packageTotalPrice.totalPrice.priceVat),
                            AnalyticsParam("currency", "AED"),
                            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                        )
                        AnalyticsTracker.trackAdjustEvent("MBB_add_payment_info_now_card")
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed to the stack trace here, whereas logPurchaseEvents routes
            // them through AppLogger.
            e.printStackTrace()
        }
    }
}
