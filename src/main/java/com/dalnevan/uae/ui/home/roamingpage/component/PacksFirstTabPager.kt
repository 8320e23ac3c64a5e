/*
 * Renders one page of a pager over a region's data plans as plan cards. A later index shows a
 * trailing card that offers a first pack or another one. Taps on that card pass NEED_PACKS to
 * onPlanSelected of the optional actions.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.dalnevan.uae.ui.home.roamingpage.RoamingActions
import roaming.NeedMoreState
import roaming.PlanGroupRegion

internal class PacksFirstTabPager(
    private val region: PlanGroupRegion,
    private val actions: RoamingActions?,
) {
    @Composable
    fun renderPacksPage(pagerScope: PagerScope, page: Int) {
        if (page < region.dataPlan.size) {
            PlanCard(region.dataPlan[page])
        } else {
            // An empty list puts page 0 past the end already, so in that case the pager shows only
            // the get-pack card.
            if (region.dataPlan.isEmpty()) {
                RoamingNotPurchasedCards.showGetPackCard {
                    onPacksEmptyClick(actions)
                }
            } else {
                RoamingNotPurchasedCards.showAddPackCard {
                    onPacksClick(actions)
                }
            }
        }
    }

    private fun onPacksEmptyClick(actions: RoamingActions?) {
        actions?.onPlanSelected(NeedMoreState.NEED_PACKS)
    }

    private fun onPacksClick(actions: RoamingActions?) {
        actions?.onPlanSelected(NeedMoreState.NEED_PACKS)
    }
}
