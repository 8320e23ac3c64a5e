/*
 * Shows the restricted home card: a price row and three pack views for data, local voice and
 * international voice. bindPlans uses the current product to decide whether the price row appears,
 * then passes each category's aggregated plan to its pack. resetPlans and hidePlans replace all
 * three packs with empty plans or with placeholders. They also differ in whether the price row
 * keeps its space (INVISIBLE) or is removed (GONE).
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalnevan.uae.adapter.HomeAdapter
import com.dalnevan.uae.databinding.ViewHomeUserPacksRestrictedBinding
import com.dalnevan.uae.model.CurrentPlanDetails
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.ProductCategory
import com.dalnevan.uae.util.FeatureToggles

class UserPacksRestrictedHomeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewHomeUserPacksRestrictedBinding = ViewHomeUserPacksRestrictedBinding.inflate(LayoutInflater.from(context), this, true)

    private var plansInfo: CurrentPlansInfo? = null

    private var onHomeAdapterInteractionListener: HomeAdapter.HomeInteractionListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setOnHomeAdapterInteractionListener(listener: HomeAdapter.HomeInteractionListener?) {
        onHomeAdapterInteractionListener = listener
    }

    fun bindPlans(plansInfo: CurrentPlansInfo) {
        this.plansInfo = plansInfo

        // The price is hidden, keeping its space, for products with a commitment longer than one
        // or with a PAYG or TOURISTS category. A missing current product matches none of these, so
        // the price is shown.
        if (FeatureToggles.getCurrentProduct() != null && (FeatureToggles.getCurrentProduct().commitmentDuration > 1
                    || FeatureToggles.getCurrentProduct().productCategory == ProductCategory.PAYG
                    || FeatureToggles.getCurrentProduct().productCategory == ProductCategory.TOURISTS)) {
            binding.packsPrice.hide()
        } else {
            // Bound here with last-renewal figures only, never next-renewal ones.
            binding.packsPrice.bind(plansInfo, false)
        }
        // Data
        var dataPlan: CurrentPlanDetails? = null
        // Local
        var localPlan: CurrentPlanDetails? = null
        // International
        var internationalPlan: CurrentPlanDetails? = null
        // The last entry per category wins. Unlike the paused view, only DATA fills the data slot,
        // so DATA_SOCIAL entries are ignored here.
        plansInfo.currentPlansDetails?.forEach {
            if (it != null) {
                when (it.serviceType) {
                    PlanType.DATA -> {
                        dataPlan = it
                    }
                    PlanType.VOICE_LOCAL -> {
                        localPlan = it
                    }
                    PlanType.VOICE_INTERNATIONAL -> {
                        internationalPlan = it
                    }
                    else -> {
                    }
                }
            }
        }
        binding.run {
            // Packs are updated only for categories found above. A missing category leaves its
            // pack showing whatever it showed before, and resetPlans clears all three.
            dataPlan?.let {
                // The entry's serviceType is written onto its aggregatedPlan before the plan is
                // displayed.
                dataPack.showPlan(it.aggregatedPlan.apply {
                    type = it.serviceType
                })
            }
            localPlan?.let {
                localPack.showPlan(it.aggregatedPlan.apply {
                    type = it.serviceType
                })
            }
            internationalPlan?.let {
                internationalPack.showPlan(it.aggregatedPlan.apply {
                    type = it.serviceType
                })
            }
        }
    }

    fun resetPlans() {
        binding.run {
            packsPrice.hide()
            dataPack.showEmptyPlan(PlanDetails(PlanType.DATA))
            localPack.showEmptyPlan(PlanDetails(PlanType.VOICE_LOCAL))
            internationalPack.showEmptyPlan(PlanDetails(PlanType.VOICE_INTERNATIONAL))
        }
    }

    fun hidePlans() {
        binding.run {
            packsPrice.hideCompletely()
            dataPack.showPlanPlaceholder(PlanDetails(PlanType.DATA))
            localPack.showPlanPlaceholder(PlanDetails(PlanType.VOICE_LOCAL))
            internationalPack.showPlanPlaceholder(PlanDetails(PlanType.VOICE_INTERNATIONAL))
        }
    }
}
