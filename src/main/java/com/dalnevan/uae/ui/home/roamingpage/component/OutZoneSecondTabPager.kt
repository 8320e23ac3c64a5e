/*
 * Renders one page of a pager over a region's voice plans, in the same way as the data-plan pager
 * but passing false to both fallback cards. Indices below the plan count show plan details. A
 * later index shows the get-pack card when there are no plans and the add-pack card otherwise.
 * Taps pass NEED_OUT_ZONE to onPlanDeselected when actions is set.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.dalnevan.uae.ui.home.roamingpage.RoamingActions
import roaming.NeedMoreState
import roaming.PlanGroupRegion

internal class OutZoneSecondTabPager(
    private val region: PlanGroupRegion,
    private val actions: RoamingActions?,
) {
    @Composable
    fun renderOutZonePage(pagerScope: PagerScope, page: Int) {
        // A negative page passes this check and then fails on the list lookup, so page must start
        // from zero.
        if (page < region.voicePlan.size) {
            PlanDetailsCard(planDetails = region.voicePlan[page])
        } else {
            if (region.voicePlan.isEmpty()) {
                RoamingNotPurchasedCards.showGetPackCard(false) {
                    onOutZoneEmptyClick(actions)
                }
            } else {
                RoamingNotPurchasedCards.showAddPackCard(false) {
                    onOutZoneClick(actions)
                }
            }
        }
    }

    private fun onOutZoneEmptyClick(actions: RoamingActions?) {
        actions?.onPlanDeselected(NeedMoreState.NEED_OUT_ZONE)
    }

    private fun onOutZoneClick(actions: RoamingActions?) {
        actions?.onPlanDeselected(NeedMoreState.NEED_OUT_ZONE)
    }
}
