/*
 * Renders a plan card for a paused plan. renderPlan stores the plan, sets the title and the total,
 * then hands off to renderPlanState. renderPlanState fills the two no-pack lines with
 * type-specific pay-as-you-go or no-data text and draws the chart as one light-gray slice. The
 * international-rates label shows only for international voice plans and forwards taps to the
 * public listener. That listener is read at tap time, so it can be assigned after construction.
 * The view inflates its own layout into itself, so renderPlan needs no prior setup call.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.HomeAdapter
import com.dalnevan.uae.databinding.ViewUserPackPausedBinding
import com.dalnevan.uae.model.ChartSlice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.ChartUtils
import com.dalnevan.uae.util.ConfigManager
import com.dalnevan.uae.util.FormatUtils

class UserPackDetailsPausedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var onHomeAdapterInteractionListener: HomeAdapter.HomeInteractionListener? = null
    /**
     * Property initializers run in declaration order before the init block, so binding must stay
     * above init, which dereferences it; attachToRoot true makes the inflated layout a child of
     * this LinearLayout.
     */
    private val binding = ViewUserPackPausedBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.labelRates.setOnClickListener { v -> onHomeAdapterInteractionListener?.onInternationalRatesClick() }
    }

    /**
     * Overwritten by renderPlan on every call and left public for callers to read back.
     */
    var planDetails: PlanDetails? = null

    private fun renderPlanState(planDetails: PlanDetails, hasPendingPlans: Boolean) {

        // Recomputed on every render, so a reused card that switches away from an international
        // plan hides the rates link again.
        this.binding.labelRates.visibility =
            if (planDetails.type == PlanType.VOICE_INTERNATIONAL) VISIBLE else GONE

        // Pay-as-you-go rates come from the shared ConfigManager singleton and are read fresh on
        // each render.
        val businessConfig = ConfigManager.getInstance().businessConfig
        // Types other than the three handled below leave both no-pack lines' text and visibility
        // as an earlier render left them.
        when (planDetails.type) {
            PlanType.VOICE_LOCAL -> {
                // The local price is built by putting "0" in front of the text returned for three
                // places, while the international branch formats the whole total price to three
                // places; both fill the format with currency, price and voice unit.
                binding.labelNoPackLine1.text = String.format(
                    context.getString(R.string.label_donut_text_format),
                    context.getString(R.string.label_currency_uae),
                    "0" + businessConfig.payAsYouGoLocalRate.getTotalPriceFractionPart(3),
                    context.getString(R.string.label_voice_unit)
                )
                binding.labelNoPackLine2.setText(R.string.s10_7_Home_PlanCard_Label_NoPlan_Local_Subtitle)
                binding.labelNoPackLine1.visibility = VISIBLE
                binding.labelNoPackLine2.visibility = VISIBLE
            }
            PlanType.VOICE_INTERNATIONAL -> {
                binding.labelNoPackLine1.text = String.format(
                    context.getString(R.string.label_payg_rates_from),
                    context.getString(R.string.label_currency_uae),
                    FormatUtils.formatPrice(businessConfig.payAsYouGoInternationalRate.totalPrice, 3),
                    context.getString(R.string.label_voice_unit)
                )
                binding.labelNoPackLine2.setText(R.string.s10_7_Home_PlanCard_Label_NoPlan_Int_Subtitle)

                binding.labelNoPackLine1.visibility = VISIBLE
                binding.labelNoPackLine2.visibility = VISIBLE
            }
            PlanType.DATA, PlanType.DATA_SOCIAL -> {
                binding.labelNoPackLine1.setText(R.string.label_no_data)
                // Only the data branch sets a text size; the voice branches keep whatever size the
                // layout or an earlier render left on a reused view.
                binding.labelNoPackLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25F)
                // hasPendingPlans only chooses this subtitle; the voice branches ignore it.
                binding.labelNoPackLine2.setText(
                    if (hasPendingPlans) {
                        R.string.s10_7_Home_PlanCard_Label_NoPlan_Data_SubtitlePending
                    } else {
                        R.string.s10_7_Home_PlanCard_Label_NoPlan_Data_Subtitle
                    }
                )

                binding.labelNoPackLine1.visibility = VISIBLE
                binding.labelNoPackLine2.visibility = VISIBLE
            }
            else -> {}
        }
        // Drawn for every type after the labels: a paused card shows a single full slice (fraction
        // 1.0) in light gray instead of usage.
        ChartUtils.renderChart(
            context, binding.chart,
            ChartSlice(1.0, R.color.LIGHT_GRAY)
        )
    }

    /**
     * Sets the title, the accessibility text and the total, then delegates the type-specific body
     * to renderPlanState.
     */
    fun renderPlan(aggregatedPlanDetails: PlanDetails, hasPendingPlans: Boolean, rewards: ArrayList<RewardDetails>?) {
        this.planDetails = aggregatedPlanDetails

        val b = binding
        val labelId = when (aggregatedPlanDetails.type) {
            PlanType.DATA, PlanType.DATA_SOCIAL -> R.string.s10_7_Home_PlanCard_Label_PlanTitle_Data
            PlanType.VOICE_LOCAL -> R.string.s10_7_Home_PlanCard_Label_PlanTitle_Local
            PlanType.VOICE_INTERNATIONAL -> R.string.s10_7_Home_PlanCard_Label_PlanTitle_International

            else -> 0
        }
        // An id of 0 means this type has no title, so setText is skipped and any earlier title on
        // a reused view stays.
        labelId.takeIf { it != 0 }?.apply { b.labelPlanType.setText(this) }

        //A11Y
        if (aggregatedPlanDetails.type == PlanType.VOICE_INTERNATIONAL) {
            // Set only for international plans and never cleared here, so other types keep
            // whatever description the view already had.
            b.labelPlanType.setContentDescription(context.getString(R.string.cd_international))
        }

        if(aggregatedPlanDetails.isEmptyPlan()) {
            b.labelPackTotalValue.showPlanTotal(aggregatedPlanDetails)
        } else {
            b.labelPackTotalValue.showPlanTotal(aggregatedPlanDetails)
        }

        renderPlanState(aggregatedPlanDetails, hasPendingPlans)
    }

}
