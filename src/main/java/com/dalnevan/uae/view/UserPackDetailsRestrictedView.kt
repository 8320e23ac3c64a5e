/*
 * Renders a plan card in its restricted state through three alternative entry points. showPlan
 * handles a plan with or without a total, showEmptyPlan handles one with none, and
 * showPlanPlaceholder covers loading. Each stores the plan, sets the title through setPlanTitle
 * and draws the chart as one light-gray slice. They differ in the total text, its colour and
 * whether the progress bar and nothing label show. Each entry point changes only the views it
 * touches, so a reused view's state depends on the calls before it.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.HomeAdapter
import com.dalnevan.uae.databinding.ViewUserPackRestrictedBinding
import com.dalnevan.uae.model.ChartSlice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.ChartUtils

/**
 * Shows a plan card in its restricted state.
 */
class UserPackDetailsRestrictedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var onHomeAdapterInteractionListener: HomeAdapter.HomeInteractionListener? = null
    private val binding =
        ViewUserPackRestrictedBinding.inflate(LayoutInflater.from(context), this, true)

    private var planDetails: PlanDetails? = null

    fun setOnHomeAdapterInteractionListener(listener: HomeAdapter.HomeInteractionListener?) {
        onHomeAdapterInteractionListener = listener
    }

    /**
     * Only DATA, VOICE_LOCAL and VOICE_INTERNATIONAL map to a title. DATA_SOCIAL and any other
     * type map to 0, which skips setText and keeps the current title.
     */
    private fun setPlanTitle(planDetails: PlanDetails) {
        val labelId = when (planDetails.type) {
            PlanType.DATA -> R.string.label_plan_data
            PlanType.VOICE_LOCAL -> R.string.label_plan_local
            PlanType.VOICE_INTERNATIONAL -> R.string.label_plan_international_short
            else -> 0
        }
        labelId.takeIf { it != 0 }?.apply { binding.labelPlanType.setText(this) }
    }

    fun showPlan(planDetails: PlanDetails) {
        this.planDetails = planDetails

        val b = binding

        setPlanTitle(planDetails)

        ChartUtils.renderChart(
            context, binding.chart,
            ChartSlice(1.0, R.color.LIGHT_GRAY)
        )

        // The total takes the plan type's own colour even when it shows "--".
        val colorId = planDetails.type.colorResId

        val color = ContextCompat.getColor(context, colorId)

        if(planDetails.isEmptyPlan()) {
            binding.labelPackTotalValue.text = "--"
        } else {
            binding.labelPackTotalValue.showPlanTotal(planDetails)
        }
        b.labelPackTotalValue.setTextColor(color)
        // Voice plans get 13sp for the nothing label; data and every other type get 25sp, so
        // VOICE_LOCAL yields 13F and DATA yields 25F.
        b.labelNothing.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (PlanType.VOICE_LOCAL == planDetails.type || PlanType.VOICE_INTERNATIONAL == planDetails.type
            ) 13F else 25F
        )
        b.labelNothing.visibility = VISIBLE
        // Hidden here and in showEmptyPlan because only showPlanPlaceholder turns it on.
        b.progressBar.visibility = GONE
    }

    fun showEmptyPlan(planDetails: PlanDetails) {
        this.planDetails = planDetails

        val b = binding

        setPlanTitle(planDetails)

        val colorId = planDetails.type.colorResId

        val color = ContextCompat.getColor(context, colorId)

        // Unlike showPlan, the total is always "--" here and labelNothing is left as it was.
        b.labelPackTotalValue.text = "--"
        b.labelPackTotalValue.setTextColor(color)
        ChartUtils.renderChart(
            context, binding.chart,
            ChartSlice(1.0, R.color.LIGHT_GRAY)
        )
        b.progressBar.visibility = GONE
    }

    fun showPlanPlaceholder(planDetails: PlanDetails) {
        this.planDetails = planDetails

        val b = binding

        setPlanTitle(planDetails)

        ChartUtils.renderChart(
            context, binding.chart,
            ChartSlice(1.0, R.color.LIGHT_GRAY)
        )

        // Blank instead of "--" while loading; no colour is set, so the text keeps whatever colour
        // the last show call applied.
        b.labelPackTotalValue.text = ""

        // Stays visible until showPlan or showEmptyPlan hides it.
        b.progressBar.visibility = VISIBLE
    }
}
