/*
 * Loads mobile broadband product plans through the use case and forwards every response to the UI
 * over a channel. It also caches the data of the last successful response. The index-based getters
 * read only that cache, so they return null until a success has arrived. logPlanSelectionEvent
 * works apart from the cache: it takes the chosen plan group, picks out its device and data plans,
 * and reports analytics events on a background dispatcher.
 */
package com.dalnevan.uae.ui.mb.plan_selection

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import app.result.Response2
import com.dalnevan.uae.domain.usecases.products.GetMbProductPlansUseCase
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.FormatUtils as DateFormatter
import devices.catalogue.CombinedPackPricePlans
import devices.catalogue.CombinedProduct
import devices.catalogue.ProductPlansList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Locale

class MbViewModel(
    private val getMbProductPlansUseCase: GetMbProductPlansUseCase
) : BaseViewModel() {

    /**
     * Replaced on each successful response. Loading or error responses leave the previous list in
     * place.
     */
    private var plans: ProductPlansList? = null

    /**
     * Created with the default rendezvous capacity, so each send suspends until the UI receives
     * it. This paces the collection in fetchProductsPlans.
     */
    val plansFlow = Channel<Response2<ProductPlansList>>()

    fun fetchProductsPlans(productType: String, tier: String, tierFamily: String) {
        viewModelScope.launch {
            val planFlow = getMbProductPlansUseCase(productType, tier, tierFamily)
            // The cache is assigned before send, so a receiver handling a success can already call
            // the getters below.
            planFlow.collect { if (it is Response2.ResponseSuccess) plans = it.data; plansFlow.send(it) }
        }
    }

    /**
     * getOrNull turns an out-of-range or negative index into null. For example, with two products,
     * planSelectionIndex 2 gives null instead of throwing.
     */
    fun getPlanDetails(planSelectionIndex: Int, dataPlanIndex: Int): CombinedPackPricePlans? {
        return plans?.products?.getOrNull(planSelectionIndex)
            ?.combinedPackPricePlans?.getOrNull(dataPlanIndex)
    }

    fun getPlanGroup(planSelectionIndex: Int): CombinedProduct? {
        return plans?.products?.getOrNull(planSelectionIndex)
    }

    /**
     * Null if the cache is empty, either index is out of range, or the pack has no price.
     */
    fun getPackPrice(planSelectionIndex: Int, dataPlanIndex: Int): PackPrice? {
        return getPlanDetails(planSelectionIndex, dataPlanIndex)?.packPrice
    }

    fun logPlanSelectionEvent(planData: CombinedPackPricePlans?) {
        // Runs on Dispatchers.IO. Any exception while building or sending the events is caught and
        // logged, so it never reaches the caller.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val hasDevice: Boolean
                val devicePrice: PlanDetails?
                val prepaidPrice: PlanDetails?

                if (planData != null) {
                    // Only the first plan of each type is used; a group with no BROADBAND_DEVICE
                    // plan counts as data-only.
                    devicePrice =
                        planData.plans.firstOrNull { plan -> plan.type == PlanType.BROADBAND_DEVICE }
                    prepaidPrice = planData.plans.firstOrNull { plan -> plan.type == PlanType.DATA }
                    hasDevice = devicePrice != null
                } else {
                    devicePrice = null
                    prepaidPrice = null
                    hasDevice = false
                }

                val itemDuration = 1
                // Empty when there is no device, so the item name then ends in a bare separator.
                val itemId = devicePrice?.extraDetails?.sKU ?: ""
                // Locale.US keeps the digit ASCII. For a device SKU "X1" this gives "Broadband
                // 1m|data|X1"; with no device it gives "Broadband 1m|data|".
                val itemName = String.Companion.format(
                    Locale.US,
                    "Broadband %dm|%s|%s",
                    itemDuration,
                    "data",
                    itemId
                )
                val itemCategory = CustomerSegment.BROADBAND.value
                val baseVariant = if (hasDevice) "DataSIMdevice" else "DataSIM"
                // This local shadows the planData parameter. Without a DATA plan it converts 0f
                // with a null type.
                val planData =
                    DateFormatter.convertUsage(prepaidPrice?.value ?: 0f, prepaidPrice?.type)
                // Missing prices are reported as 0f rather than being left out.
                val price = prepaidPrice?.price?.originalPriceWithoutVAT ?: 0f
                val priceDevice = devicePrice?.price?.originalPriceWithoutVAT ?: 0f

                // Base event for MBB_signup_plan_selected
                AnalyticsTracker.logEvent2(
                    "MBB_signup_plan_selected",
                   AnalyticsParam("item_category", itemCategory),
                   AnalyticsParam("item_variant", baseVariant),
                   AnalyticsParam("plan_duration", itemDuration),
                   AnalyticsParam("item_id", "190"),
                   AnalyticsParam("item_name", itemName),
                   AnalyticsParam("plan_data", planData),
                   AnalyticsParam("price", price),
                   AnalyticsParam("price_device", priceDevice),
                   AnalyticsParam("currency", "AED"),
                   AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                )
                AnalyticsTracker.trackAdjustEvent("MBB_signup_plan_selected")


                // Additional event based on plan type
                if (devicePrice != null) {
                    // Event for Device plan
                    AnalyticsTracker.logEvent2(
                        "MBB_signup_plan_dataSIManddevice",
                       AnalyticsParam("item_category", itemCategory),
                       AnalyticsParam("item_variant", baseVariant),
                       AnalyticsParam("plan_duration", itemDuration),
                       AnalyticsParam("item_id", "190"),
                       AnalyticsParam("item_name", itemName),
                       AnalyticsParam("plan_data", planData),
                       AnalyticsParam("price", price),
                       AnalyticsParam("price_device", priceDevice),
                       AnalyticsParam("currency", "AED"),
                       AnalyticsParam(
                            "origin",
                            AnalyticsTracker.getTrackingFlag()
                        )
                    )
                    AnalyticsTracker.trackAdjustEvent("MBB_signup_plan_dataSIManddevice")

                } else {
                    // Event for DataSIM plan
                    AnalyticsTracker.logEvent2(
                        "MBB_signup_plan_dataSIM",
                       AnalyticsParam("item_category", itemCategory),
                       AnalyticsParam("item_variant", baseVariant),
                       AnalyticsParam("plan_duration", itemDuration),
                       AnalyticsParam("item_id", "190"),
                       AnalyticsParam("item_name", itemName),
                       AnalyticsParam("plan_data", planData),
                       AnalyticsParam("price", price),
                       AnalyticsParam("currency", "AED"),
                       AnalyticsParam(
                            "origin",
                            AnalyticsTracker.getTrackingFlag()
                        )
                    )
                    AnalyticsTracker.trackAdjustEvent("MBB_signup_plan_dataSIM")
                }

            } catch (e: Exception) {
                // Only the failure is logged. Any event already sent before the exception is not
                // rolled back.
                AppLogger.logExceptionWithTag("Error logging Firebase plan selection event", e)
            }
        }
    }
}
