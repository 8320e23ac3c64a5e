/*
 * Builds the analytics payloads for the checkout screens and sends them. It derives a coupon label
 * from the first promotion reward, a compact item name from the chosen plans and product, and a
 * payment label. These values go out as "begin_checkout" through logEvent2 and as
 * "signup_add_payment_info" through trackAdjustEvent. The functions hold no state. Both logging
 * functions reuse buildItemName, so the plan string is identical across the two events.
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
import java.util.Locale
import app.payment.PaymentMethodType

/** Analytics helpers of the checkout screens. */
object NumberConfirmationAnalytics {

/**
 * Only the first reward is used: id "R1" with type named "X" gives "R1 - X". Null plans or an
 * empty reward list give "".
 */
fun getRewardLabel(plans: SavedNumbersPlans?): String {
    val userPromotionRewards = getRewardsOrEmpty(plans).userPromotionRewards
    return if (userPromotionRewards.size > 0) {
        String.format(
            Locale.US,
            "%s - %s",
            userPromotionRewards[0].id,
            userPromotionRewards[0].type.name
        )
    } else ""
}

fun buildItemName(
    chosenPlans: ArrayList<PlanDetails>?, isProduct: Boolean, productDetails: Product?
): String {
    // lastOrNull means that when several chosen plans share a type, the one latest in the list
    // wins. A missing type leaves its segment empty.
    val planVoice = chosenPlans?.lastOrNull { it.type == PlanType.VOICE_LOCAL }
    val planData = chosenPlans?.lastOrNull { it.type == PlanType.DATA }
    val planInt = chosenPlans?.lastOrNull { it.type == PlanType.VOICE_INTERNATIONAL }
    // For example, with isProduct true, a 12-month commitment and no chosen plans, the result is
    // "PRD 12m|||".
    return String.format(
        Locale.US,
        "%s %dm|%s|%s|%s",
        if (isProduct) "PRD" else "CUS",
        productDetails?.commitmentDuration ?: 0,
        planVoice?.let { FormatUtils.formatUsage(it.value, it.type) } ?: "",
        planData?.let { FormatUtils.formatUsageAmount(it.value, it.type, true) } ?: "",
        planInt?.let { FormatUtils.formatUsage(it.value, it.type) } ?: ""
    )
}

fun getPaymentMethodName(
    context: Context,
    fulfillmentMethod: Int,
    selectedPayment: CustomerPaymentMethod?
): String {
    // Values 2 and 3 return fixed labels whatever selectedPayment holds. Any other value reports
    // "Card" for card payments, otherwise the localized title of the payment type.
    return when (fulfillmentMethod) {
        2 -> "Payment on delivery"
        3 -> "Zension"
        else -> {
            selectedPayment?.let {
                // This return exits the whole function, so the trailing "" is reached only when
                // selectedPayment is null. A null type inside it also gives "".
                return if (it.type == PaymentMethodType.CARD) "Card"
                else {
                    it.type?.let { type -> context.getString(type.titleResId) } ?: ""
                }
            }
            ""
        }
    }
}

fun logBeginCheckout(
    chosenPlans: ArrayList<PlanDetails>?,
    numberPlans: SavedNumbersPlans?,
    packagePrice: PackagePrice,
    isProduct: Boolean,
    productDetails: Product?
) {
    // The value is sent without VAT, with the tax as its own parameter and the currency fixed to
    // AED.
    val priceWithoutVAT: Double =
        packagePrice.totalPrice.originalPriceWithoutVAT.toDouble()
    val taxValue: Double = packagePrice.totalPrice.priceVat.toDouble()
    val coupon = getRewardLabel(numberPlans)
    // Without a product, item_id and plan_duration are sent as 0 and item_variant as null.
    val itemId = productDetails?.productCode ?: 0L
    val itemName = buildItemName(chosenPlans, isProduct, productDetails)
    val itemVariant = productDetails?.productCategory?.value
    val duration = productDetails?.commitmentDuration ?: 0L
    AnalyticsTracker.logEvent2(
        "begin_checkout",
        AnalyticsParam("value", priceWithoutVAT),
        AnalyticsParam("tax", taxValue),
        AnalyticsParam("currency", "AED"),
        AnalyticsParam("coupon", coupon),
        AnalyticsParam("item_id", itemId),
        AnalyticsParam("item_name", itemName),
        AnalyticsParam("item_category", "SIM"),
        AnalyticsParam("item_variant", itemVariant),
        AnalyticsParam("item_brand", "Sample Telecom"),
        AnalyticsParam("plan_duration", duration),
    )
}

fun logSignupPaymentInfo(
    ctx: Context?,
    chosenPlans: ArrayList<PlanDetails>?,
    isProduct: Boolean,
    productDetails: Product?,
    numberDetails: NumberDetails?,
    fulfillmentMethod: Int,
    selectedPayment: CustomerPaymentMethod?
) {
    val planName = buildItemName(chosenPlans, isProduct, productDetails)
    val vanityName: String = numberDetails?.vanityLevel?.name ?:""
    // A null context still sends the event, with an empty payment_method.
    val paymentMethod = ctx?.let { getPaymentMethodName(ctx, fulfillmentMethod, selectedPayment) }
        ?: ""

    AnalyticsTracker.trackAdjustEvent(
        "signup_add_payment_info",
        AnalyticsParam("plan", planName),
        AnalyticsParam("vanity", vanityName),
        AnalyticsParam("payment_method", paymentMethod)
    )
}

/**
 * Null plans or null rewards give a new default RewardsCollection, so callers need no null checks.
 */
fun getRewardsOrEmpty(plans: SavedNumbersPlans?): RewardsCollection =
    plans?.rewards ?: RewardsCollection()
}
