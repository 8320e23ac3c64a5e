/*
 * Builds analytics parameters for the number-booking checkout and logs them through
 * AnalyticsTracker.logEvent2. buildItemName and buildCouponCode turn plan details and saved
 * rewards into strings, and getPaymentMethodName labels the payment choice. The two log functions
 * assemble these into the begin_checkout and signup_add_payment_info events. Missing inputs become
 * empty strings or zeros instead of failing.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.content.Context
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FormatUtils
import app.payment.PaymentMethodType
import java.util.Locale

/**
 * Formats the first user promotion reward as its id, " - ", and its type's enum name; with no
 * rewards, or null plans via getRewards, it returns an empty string.
 */
fun buildCouponCode(plans: SavedNumbersPlans?): String {
    val userPromotionRewards = getRewards(plans).userPromotionRewards
    return if (userPromotionRewards.size > 0) {
        String.format(
            Locale.US, "%s - %s",
            userPromotionRewards[0].id,
            userPromotionRewards[0].type.name
        )
    } else {
        ""
    }
}

fun buildItemName(
    plans: ArrayList<PlanDetails>?,
    isPrepaid: Boolean,
    product: Product?
): String {
    // If several plans share a type, the last one wins, and types other than these three are
    // ignored.
    var voiceLocal: PlanDetails? = null
    var dataPlan: PlanDetails? = null
    var voiceIntl: PlanDetails? = null
    if (plans != null) {
        for (plan in plans) {
            when (plan.type) {
                PlanType.DATA -> dataPlan = plan
                PlanType.VOICE_INTERNATIONAL -> voiceIntl = plan
                PlanType.VOICE_LOCAL -> voiceLocal = plan
                else -> Unit
            }
        }
    }
    val prefix = if (isPrepaid) "PRD" else "CUS"
    val minutes = product?.commitmentDuration ?: 0
    val voiceLabel = voiceLocal?.let {
        FormatUtils.formatUsage(it.value, it.type)
    } ?: ""
    val dataString = dataPlan?.let {
        FormatUtils.formatUsageAmount(it.value, it.type, true)
    } ?: ""
    val intlString = voiceIntl?.let {
        FormatUtils.formatUsage(it.value, it.type)
    } ?: ""
    // With null plans, a null product and isPrepaid false, the result is "CUS 0m|||", because each
    // missing plan leaves its slot empty.
    return String.format(
        Locale.US, "%s %dm|%s|%s|%s",
        prefix,
        minutes,
        voiceLabel,
        dataString,
        intlString
    )
}

/** Label of the chosen payment option: 2 is payment on delivery, 3 is Zension, otherwise the customer's method. */
fun getPaymentMethodName(context: Context, paymentOption: Int, method: CustomerPaymentMethod?): String =
    when (paymentOption) {
        2 -> "Payment on delivery"
        3 -> "Zension"
        else -> when {
            // With no method the label is empty; cards get the fixed "Card", while other types use
            // their title resource.
            method == null -> ""
            method.type == PaymentMethodType.CARD -> "Card"
            else -> method.type?.let { context.getString(it.titleResId) } ?: ""
        }
    }

fun logBeginCheckout(
    plans: ArrayList<PlanDetails>?,
    savedPlans: SavedNumbersPlans?,
    packagePrice: PackagePrice,
    isPrepaid: Boolean,
    product: Product?
) {
    // Value and tax come from the total price and currency is fixed to AED; a null product gives
    // item_id 0 and plan_duration 0.
    AnalyticsTracker.logEvent2(
        "begin_checkout",
        AnalyticsParam("value", packagePrice.totalPrice.originalPriceWithoutVAT),
        AnalyticsParam("tax", packagePrice.totalPrice.priceVat),
        AnalyticsParam("currency", "AED"),
        AnalyticsParam("coupon", buildCouponCode(savedPlans)),
        AnalyticsParam("item_id", product?.productCode ?: 0L),
        AnalyticsParam("item_name", buildItemName(plans, isPrepaid, product)),
        AnalyticsParam("item_category", "SIM"),
        AnalyticsParam("item_variant", product?.productCategory?.value),
        AnalyticsParam("item_brand", "Sample Telecom"),
        AnalyticsParam("plan_duration", product?.commitmentDuration ?: 0L),
    )
}

fun logAddPaymentInfo(
    context: Context?,
    plans: ArrayList<PlanDetails>?,
    isPrepaid: Boolean,
    product: Product?,
    numberDetails: NumberDetails?,
    paymentOption: Int,
    method: CustomerPaymentMethod?
) {
    // A null context leaves payment_method empty, and a number with no vanity level sends an empty
    // vanity.
    AnalyticsTracker.logEvent2(
        "signup_add_payment_info",
        AnalyticsParam("plan", buildItemName(plans, isPrepaid, product)),
        AnalyticsParam("vanity", numberDetails?.vanityLevel?.name ?: ""),
        AnalyticsParam(
            "payment_method",
            context?.let { getPaymentMethodName(it, paymentOption, method) } ?: ""
        ),
    )
}

/**
 * Falls back to a new empty RewardsCollection when plans or its rewards are null.
 */
fun getRewards(plans: SavedNumbersPlans?): RewardsCollection =
    plans?.rewards ?: RewardsCollection()
