/*
 * Shows the paused-state home card. bindPlans picks at most one current plan per category (data,
 * local voice, international voice) from a CurrentPlansInfo, then fills the price row and three
 * pack views from it. The useNextRenewPlans flag steers every step the same way: it chooses
 * nextRenewPlan with NEXT_RENEW rewards, or aggregatedPlan with LAST_RENEW rewards. Each pack is
 * bound on every call, with an empty PlanDetails of its type when no usable plan exists. The
 * interaction listener is passed to the packs at the end of each bindPlans call, so it has to be
 * set before binding.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalnevan.uae.adapter.HomeAdapter
import com.dalnevan.uae.databinding.ViewHomeUserPacksPausedBinding
import com.dalnevan.uae.model.CurrentPlanDetails
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RenewalType

class UserPacksPausedHomeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewHomeUserPacksPausedBinding = ViewHomeUserPacksPausedBinding.inflate(LayoutInflater.from(getContext()), this, true)

    var plansInfo: CurrentPlansInfo? = null

    /**
     * Read only at the end of bindPlans, so a listener assigned later does not reach the packs
     * until bindPlans runs again.
     */
    var onHomeAdapterInteractionListener: HomeAdapter.HomeInteractionListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun bindPlans(plansInfo: CurrentPlansInfo, useNextRenewPlans: Boolean) {
        this.plansInfo = plansInfo

        // Data
        var dataPlan: CurrentPlanDetails? = null
        // Local
        var localPlan: CurrentPlanDetails? = null
        // International
        var internationalPlan: CurrentPlanDetails? = null
        // When several entries share a category the last one wins. DATA and DATA_SOCIAL both fill
        // the data slot, while null entries, entries with a null serviceType and any other type
        // are skipped.
        plansInfo.currentPlansDetails?.forEach {
            if (it != null && it.serviceType != null) {
                when (it.serviceType) {
                    PlanType.DATA, PlanType.DATA_SOCIAL -> {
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
            // The price row uses the same renewal choice as the packs below.
            packsPrice.bind(plansInfo, useNextRenewPlans)

            // A plan is used only if the entry exists, hasPlan() is true and the source matching
            // the flag is non-null. For example, with useNextRenewPlans true and nextRenewPlan
            // null, this falls to the empty data pack even when aggregatedPlan is set.
            if (dataPlan != null && dataPlan.hasPlan() && ((useNextRenewPlans && dataPlan.nextRenewPlan != null) || (!useNextRenewPlans && dataPlan.aggregatedPlan != null))) {
                val plan: PlanDetails
                if (useNextRenewPlans) {
                    plan = dataPlan.nextRenewPlan
                    // Next-renewal plans are shown as not yet used, so remaining is set to the
                    // full value.
                    plan.remaining = plan.value
                    // The type comes from the entry, so a DATA_SOCIAL entry keeps its own type,
                    // while the rewards lookup below still asks for PlanType.DATA.
                    plan.type = dataPlan.serviceType
                } else {
                    plan = dataPlan.aggregatedPlan
                    plan.type = dataPlan.serviceType
                }
                dataPack.bindPlan(
                        plan, plansInfo.isPlanPaused, plansInfo.getFreePlanRewards(if (useNextRenewPlans) RenewalType.NEXT_RENEW else RenewalType.LAST_RENEW, PlanType.DATA)
                )
            } else {
                // The fallback binds a blank plan of the data type, so an earlier plan is replaced
                // rather than left on screen. The paused flag and rewards are still passed.
                dataPack.bindPlan(
                        PlanDetails(PlanType.DATA),
                        plansInfo.isPlanPaused,
                        plansInfo.getFreePlanRewards(if (useNextRenewPlans) RenewalType.NEXT_RENEW else RenewalType.LAST_RENEW, PlanType.DATA)
                )
            }

            // Same selection rules as the data pack, applied to local voice.
            if (localPlan != null && localPlan.hasPlan() && ((useNextRenewPlans && localPlan.nextRenewPlan != null) || (!useNextRenewPlans && localPlan.aggregatedPlan != null))) {
                val plan: PlanDetails
                if (useNextRenewPlans) {
                    plan = localPlan.nextRenewPlan
                    plan.remaining = plan.value
                    plan.type = localPlan.serviceType
                } else {
                    plan = localPlan.aggregatedPlan
                    plan.type = localPlan.serviceType
                }
                localPack.bindPlan(
                        plan, plansInfo.isPlanPaused, plansInfo.getFreePlanRewards(if (useNextRenewPlans) RenewalType.NEXT_RENEW else RenewalType.LAST_RENEW, PlanType.VOICE_LOCAL)
                )
            } else {
                localPack.bindPlan(
                        PlanDetails(PlanType.VOICE_LOCAL),
                        plansInfo.isPlanPaused,
                        plansInfo.getFreePlanRewards(if (useNextRenewPlans) RenewalType.NEXT_RENEW else RenewalType.LAST_RENEW, PlanType.VOICE_LOCAL)
                )
            }

            // Same selection rules again, applied to international voice.
            if (internationalPlan != null && internationalPlan.hasPlan() && ((useNextRenewPlans && internationalPlan.nextRenewPlan != null) || (!useNextRenewPlans && internationalPlan.aggregatedPlan != null))) {
                val plan: PlanDetails
                if (useNextRenewPlans) {
                    plan = internationalPlan.nextRenewPlan
                    plan.remaining = plan.value
                    plan.type = internationalPlan.serviceType
                } else {
                    plan = internationalPlan.aggregatedPlan
                    plan.type = internationalPlan.serviceType
                }
                internationalPack.bindPlan(
                        plan, plansInfo.isPlanPaused, plansInfo.getFreePlanRewards(if (useNextRenewPlans) RenewalType.NEXT_RENEW else RenewalType.LAST_RENEW, PlanType.VOICE_INTERNATIONAL)
                )
            } else {
                internationalPack.bindPlan(
                        PlanDetails(PlanType.VOICE_INTERNATIONAL),
                        plansInfo.isPlanPaused,
                        plansInfo.getFreePlanRewards(if (useNextRenewPlans) RenewalType.NEXT_RENEW else RenewalType.LAST_RENEW, PlanType.VOICE_INTERNATIONAL)
                )
            }
            // Listeners are set after binding on every call, using whatever listener is current at
            // that moment.
            dataPack.setOnHomeAdapterInteractionListener(onHomeAdapterInteractionListener)
            localPack.setOnHomeAdapterInteractionListener(onHomeAdapterInteractionListener)
            internationalPack.setOnHomeAdapterInteractionListener(onHomeAdapterInteractionListener)
        }
    }

}
