/*
 * Loads the product and plans offered for a minor's line into planState and saves a chosen plan
 * set, reporting the outcome through actionChannel. fetchProductsAndPlans must have produced data
 * before currentState or trackSignupPlan are used, because currentState asserts a non-null value.
 * trackSignupPlan combines the loaded product with the plans, price and rewards passed in to build
 * one analytics event. requestSavePlan reads the account number from the flow session rather than
 * from its parameters. createShakeAnimator is an independent view helper.
 */
package com.dalnevan.uae.ui.minors_plan

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.domain.usecases.plans.SavePlansUseCase
import com.dalnevan.uae.domain.usecases.products.GetProductsAndPlansMinorsUseCase
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.formatDetailsValue
import app.result.Response2
import app.result.getDataOrNull
import device.catalogue.CombineProductPlans
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource
import resource.Resource2
import resource.dataOrNull as getData
import ui.viewmodel.BaseViewModel
import extensions.forwardToState
import extensions.forwardToChannel

class MinorsPlansViewModel(
    private val getProductsAndPlansMinorsUseCase: GetProductsAndPlansMinorsUseCase,
    private val savePlansUseCase: SavePlansUseCase
): BaseViewModel() {

    /**
     * Starts idle so observers can tell that no fetch has been requested yet.
     */
    private val planStateFlow = MutableStateFlow<Response2<CombineProductPlans>>(Response2.ResponseIdle)
    val planState = planStateFlow.asStateFlow()
    /**
     * Carries one-shot save results from requestSavePlan.
     */
    val actionChannel = Channel<Resource2<Unit>>()

    fun fetchProductsAndPlans(number: NumberDetails?, customerId: String?, commitment: Boolean) {
        viewModelScope.launch {
            // A null number or customer id becomes an empty string. The three plan types are sent
            // as a single comma-separated string, for example "a,b,c" for values a, b and c.
            getProductsAndPlansMinorsUseCase.getMinorsProductsAndPlans(number?.mobileNumber?.number.orEmpty(), customerId.orEmpty(),
                "commitment",
                TextUtils.join(",",
                    arrayOf(
                        PlanType.DATA.value,
                        PlanType.VOICE_LOCAL.value,
                        PlanType.VOICE_INTERNATIONAL.value)), commitment, "minor")
                .forwardToState(planStateFlow)
        }
    }

    /**
     * Throws if getDataOrNull yields null, so read it only after a fetch has delivered data.
     */
    val currentState: CombineProductPlans get() = planState.value.getDataOrNull()!!

    /**
     * The 20 keyframes are evenly spaced over each cycle, giving 19 intervals. The view shakes
     * through the first 9 and then rests for the last 10. startDelay postpones only the first
     * start, not each infinite repeat.
     */
    fun createShakeAnimator(view: View?, offset: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view, "translationY", *floatArrayOf(
                0f, 20f, -20f, 20f, -20f, 10f, -10f, 3f, -3f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
            )
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            startDelay = offset
        }
    }

    /**
     * Only the first promotion reward is used, formatted as "id - TYPE". Null rewards or an empty
     * list give an empty string.
     */
    private fun buildRewardsLabel(rewards: RewardsCollection?): String {
        if (rewards == null) return ""
        return rewards.userPromotionRewards.let {
            if (it.size > 0) {
                String.format(Locale.US, "%s - %s",
                    it[0].id, it[0].type.name)
            } else ""
        }
    }

    fun trackSignupPlan(
        localPlan: PlanDetails,
        dataPlan: PlanDetails,
        intPlan: PlanDetails,
        price: PackPrice?,
        rewards: RewardsCollection?
    ) {
        val state = currentState
        val product = state.product
        val months = product?.commitmentDuration
        // With a 12-month commitment this gives "CUS 12m|local|data|intl". If the product or its
        // duration is null, the %d placeholder prints "null", giving "CUS nullm|…".
        val name = String.format(Locale.US, "CUS %dm|%s|%s|%s", months,
            formatDetailsValue(localPlan), formatDetailsValue(dataPlan), formatDetailsValue(intPlan))
        val category: String? = product?.productCategory?.value
        // A missing product code is reported as 0, and a missing price as 0.0 below.
        val id: Int = product?.productCode ?: 0
        val priceValue = price?.packagePrice?.totalPrice?.originalPriceWithoutVAT ?: 0.0
        val coupon = buildRewardsLabel(rewards)
        val origin = AnalyticsTracker.getTrackingFlag()

        AnalyticsTracker.logEvent2("signup_plan_minorSIM",
            AnalyticsParam("item_category", category),
            AnalyticsParam("item_variant", "Custom"),
            AnalyticsParam("item_id", id),
            AnalyticsParam("item_name", name),
            AnalyticsParam("price", priceValue),
            AnalyticsParam("currency", "AED"),
            AnalyticsParam("coupon", coupon),
            AnalyticsParam("origin", origin)
        )
    }

    fun requestSavePlan(parsedNumberTail: String?, plans: String?, currentProductId: Int?) {
        // The as-cast throws if the session stores a non-String under this key. An absent key
        // gives null.
        val customerId = VirginApp.getFlowSession().params["account_number"] as String?
        val request = SavePlansRequest(
            number = parsedNumberTail,
            planIds = plans,
            productCode = currentProductId,
            accountNumber = customerId,
            rechargeAmount = null
        )
        // Each call launches an independent save, and every result is queued on actionChannel in
        // the order it is forwarded.
        viewModelScope.launch {
            savePlansUseCase.savePlans(request).forwardToChannel(actionChannel)
        }
    }
}
