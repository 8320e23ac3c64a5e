/*
 * Renders one page of a pager over a region's data plans. Each index below the plan count shows
 * that plan's details, and any later index shows a card to get or add a pack. Taps on that card
 * pass NEED_OUT_ZONE to onPlanSelected, and do nothing when actions is null.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.dalnevan.uae.ui.home.roamingpage.RoamingActions
import roaming.NeedMoreState
import roaming.PlanGroupRegion

internal class OutZoneFirstTabPager(
    private val region: PlanGroupRegion,
    private val actions: RoamingActions?,
) {
    @Composable
    fun renderOutZonePage(pagerScope: PagerScope, page: Int) {
        // With two plans, pages 0 and 1 show plan details and page 2 shows the add-pack card.
        if (page < region.dataPlan.size) {
            PlanDetailsCard(planDetails = region.dataPlan[page])
        } else {
            if (region.dataPlan.isEmpty()) {
                RoamingNotPurchasedCards.showGetPackCard {
                    onOutZoneEmptyClick(actions)
                }
            } else {
                RoamingNotPurchasedCards.showAddPackCard {
                    onOutZoneClick(actions)
                }
            }
        }
    }

    private fun onOutZoneEmptyClick(actions: RoamingActions?) {
        actions?.onPlanSelected(NeedMoreState.NEED_OUT_ZONE)
    }

    private fun onOutZoneClick(actions: RoamingActions?) {
        actions?.onPlanSelected(NeedMoreState.NEED_OUT_ZONE)
    }
}
