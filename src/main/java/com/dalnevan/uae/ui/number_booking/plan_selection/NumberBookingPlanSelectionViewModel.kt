/*
 * Records analytics for a plan chosen during number booking and sends the request that saves that
 * plan. logPlanSelectionEvent runs on Dispatchers.Default inside viewModelScope. It turns the
 * product and plan inputs into a plan string, a duration, a price and a coupon text, then logs a
 * generic selection event, an optional vanity event, a duration-specific event, add_to_cart and
 * trackAdjustEvent, in that order. requestSavePlan maps its arguments into a SavePlansRequest and
 * passes the resulting flow to the base class setValue with uiEvents. The two methods share only
 * uiEvents and can be called in any order.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.usecases.plans.SavePlansUseCase
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.Logger2
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource2
import ui.viewmodel.BaseViewModel

/**
 * Gets its save operation from the injected SavePlansUseCase and holds no other state apart from
 * uiEvents.
 */
class NumberBookingPlanSelectionViewModel(private val savePlansUseCase: SavePlansUseCase) : BaseViewModel() {

    /**
     * Channel() has rendezvous capacity by default, so each send waits until a collector receives
     * the value.
     */
    val uiEvents = Channel<Resource2<Unit>>()

    /**
     * Returns an empty string when the saved plan, its rewards or the reward list is null, and
     * also when the list is empty.
     */
    private fun getCouponText(savedNumbersPlans: SavedNumbersPlans?): String {
        if (savedNumbersPlans == null || savedNumbersPlans.rewards == null ||
            savedNumbersPlans.rewards?.userPromotionRewards == null
        ) {
            return ""
        }
        // Only the first reward is used, written as "id - typeName", for example id 42 gives "42 -
        // " followed by the type name; String.format prints "null" for a null id or type.
        return if ((savedNumbersPlans.rewards?.userPromotionRewards?.size ?: 0) > 0) {
            String.format(
                Locale.US, "%s - %s",
                savedNumbersPlans.rewards?.userPromotionRewards?.get(0)?.id,
                savedNumbersPlans.rewards?.userPromotionRewards?.get(0)?.type?.name
            )
        } else {
            ""
        }
    }

    /**
     * quantity becomes the price for PAYG products. numberDetails is read only when the vanity
     * flag is on. selectedPacks chooses the price from packPrices.
     */
    fun logPlanSelectionEvent(
        numberDetails: NumberDetails?, product: Product?,
        quantity: Int, savedPlan: SavedNumbersPlans?,
        localPlan: PlanDetails?, internationalPlan: PlanDetails?,
        dataPlan: PlanDetails?, packPrices: ArrayList<PackPrice>?,
        selectedPacks: ArrayList<Int>?
    ) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared; the withContext block moves all formatting and logging off the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Wraps every step, so a null product, or a null numberDetails while the vanity
                // flag is on, throws inside this block and is logged rather than crashing.
                try {
                    // Calculate values
                    val isPayg = product!!.productCategory == CustomerSegment.PAYG

                    // For PAYG all three plans become zero-valued plans of their own type, so the
                    // passed plans are ignored and never null on that path.
                    val effectiveLocalPlan =
                        if (isPayg) PlanDetails(0.0f, PlanType.VOICE_LOCAL) else localPlan
                    val effectiveInternationalPlan =
                        if (isPayg) PlanDetails(0.0f, PlanType.VOICE_INTERNATIONAL) else internationalPlan
                    val effectiveDataPlan =
                        if (isPayg) PlanDetails(0.0f, PlanType.DATA) else dataPlan

                    // Build the plan description used as item name
                    val planString = if (isPayg) {
                        "CUS PAYG|0|0|0"
                    } else {
                        // For a 12-month commitment this gives "CUS 12m|local|data|international".
                        // Data uses formatUsageAmount with true and the other two use formatUsage;
                        // a null plan is printed as "null".
                        String.format(
                            Locale.US, "CUS %dm|%s|%s|%s",
                            product.commitmentDuration,
                            effectiveLocalPlan?.let {
                                FormatUtils.formatUsage(it.value, it.type)
                            },
                            effectiveDataPlan?.let {
                                FormatUtils.formatUsageAmount(it.value, it.type, true)
                            },
                            effectiveInternationalPlan?.let {
                                FormatUtils.formatUsage(it.value, it.type)
                            }
                        )
                    }

                    // Calculate pricing
                    var price = 0.0
                    // Declared without a value because each branch below assigns it exactly once.
                    val duration: String
                    if (isPayg) {
                        duration = "PAYG"
                        // For example, quantity 50 on PAYG gives price 50.0.
                        price = quantity.toDouble()
                    } else {
                        duration = product.commitmentDuration.toString()
                        // Takes the pre-VAT total of any pack equal to a PackPrice built from
                        // selectedPacks; the last match wins, and with null packPrices or no match
                        // the price stays 0.0.
                        packPrices?.forEach { pack ->
                            if (pack == PackPrice(selectedPacks)) {
                                price = pack.packagePrice.totalPrice.originalPriceWithoutVAT.toDouble()
                            }
                        }
                    }

                    // Get coupon info
                    val coupon = getCouponText(savedPlan)

                    // Generic events
                    val selectionParams = arrayOf(
                        AnalyticsParam("item_id", product.productCode),
                        AnalyticsParam("item_name", planString),
                        AnalyticsParam("item_category", product.productCategory.value),
                        AnalyticsParam("item_variant", "Custom"),
                        AnalyticsParam("plan_duration", duration),
                        AnalyticsParam(
                            "plan_local",
                            effectiveLocalPlan?.let {
                                // Numeric plan amounts, unlike the formatted text in planString; a
                                // null plan is reported as 0.0.
                                FormatUtils.convertUsage(it.value, it.type)
                            } ?: 0.0),
                        AnalyticsParam(
                            "plan_data",
                            effectiveDataPlan?.let {
                                FormatUtils.convertUsage(it.value, it.type)
                            } ?: 0.0),
                        AnalyticsParam(
                            "plan_international",
                            effectiveInternationalPlan?.let {
                                FormatUtils.convertUsage(
                                    it.value,
                                    it.type
                                )
                            } ?: 0.0
                        ),
                        AnalyticsParam("price", price),
                        AnalyticsParam("coupon", coupon),
                        AnalyticsParam("currency", "AED"),
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )

                    // Logged before the other events, so it is still sent if a later step throws.
                    AnalyticsTracker.logEvent2("signup_plan_selected", *selectionParams)

                    // Sends a second event with the same name that carries only the plan string
                    // and the vanity level name.
                    if (FeatureFlags2.isVanityEventEnabled()) {
                        AnalyticsTracker.logEvent2(
                            "signup_plan_selected",
                            *arrayOf(
                                AnalyticsParam("plan", planString),
                                AnalyticsParam("vanity", numberDetails!!.vanityLevel.name)
                            )
                        )
                    }

                    // Plan specific events
                    val eventDuration: String = if (product.productCategory == CustomerSegment.PAYG) {
                        "signup_plan_payg"
                    } else {
                        // Only 1, 6 and 12 months have event names; any other duration gives "",
                        // and no plan-specific event is sent.
                        when (product.commitmentDuration) {
                            1 -> "signup_plan_custom_1"
                            6 -> "signup_plan_custom_6"
                            12 -> "signup_plan_custom_12"
                            else -> ""
                        }
                    }

                    if (eventDuration.isNotEmpty()) {
                        // Same values as the generic event, without the duration or the local,
                        // data and international breakdown.
                        val planParams = arrayOf(
                            AnalyticsParam("item_id", product.productCode),
                            AnalyticsParam("item_name", planString),
                            AnalyticsParam("item_category", product.productCategory.value),
                            AnalyticsParam("item_variant", "Custom"),
                            AnalyticsParam("price", price),
                            AnalyticsParam("coupon", coupon),
                            AnalyticsParam("currency", "AED"),
                            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                        )

                        AnalyticsTracker.logEvent2(eventDuration, *planParams)
                    }

                    // Add to cart
                    val cartParams = arrayOf(
                        AnalyticsParam("item_id", product.productCode),
                        AnalyticsParam("item_name", planString),
                        AnalyticsParam("item_category", "SIM"),
                        AnalyticsParam("item_variant", product.productCategory.value),
                        AnalyticsParam("item_brand", "Example Telecom"),
                        AnalyticsParam("price", price),
                        AnalyticsParam("coupon", coupon),
                        AnalyticsParam("currency", "AED"),
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )
                    // Differs from the earlier events: the category is fixed to "SIM" and the
                    // customer segment moves into item_variant.
                    AnalyticsTracker.logEvent2("add_to_cart", *cartParams)

                    // Sends the same price that went into the events above, so PAYG reports the
                    // quantity and an unmatched pack reports 0.0.
                    AnalyticsTracker.trackAdjustEvent("plan-selected-value", AnalyticsParam("value", price))
                } catch (e: Exception) {
                    // Events already logged before an exception stay sent; the rest of the
                    // sequence is skipped.
                    Logger2.logException("Error logging Firebase plan selection event", e)
                }
            }
        }
    }

    /**
     * iccid is sent as planIds, orderId as accountNumber and quantity as rechargeAmount; null
     * arguments go into the request unchanged.
     */
    fun requestSavePlan(
        mobileNumber: String?,
        iccid: String?,
        product: Product?,
        orderId: String?,
        quantity: Int,
        onSuccess: (Product?, Int) -> Unit
    ) {
        viewModelScope.launch {
            val flow = savePlansUseCase.savePlans(
                SavePlansRequest(
                    number = mobileNumber,
                    planIds = iccid,
                    productCode = product?.productCode,
                    accountNumber = orderId,
                    rechargeAmount = quantity
                )
            )
            // The block passed to setValue calls onSuccess with the same product and quantity that
            // were given to this method.
            setValue(flow, uiEvents) {
                onSuccess.invoke(product, quantity)
            }
        }
    }
}
