/*
 * Renders one page of a pager over a region's voice plans as plan cards, followed by a get-pack or
 * add-pack card built with false. Both card taps pass NEED_PACKS to onPlanDeselected. This pager
 * and the data-plan pager therefore report the same state through different callbacks.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.dalnevan.uae.ui.home.roamingpage.RoamingActions
import roaming.NeedMoreState
import roaming.PlanGroupRegion

internal class PacksSecondTabPager(
    private val region: PlanGroupRegion,
    private val actions: RoamingActions?,
)  {

    @Composable
    fun renderPacksPage(pagerScope: PagerScope, page: Int) {
        // A negative page would pass this check and then fail on the list lookup.
        if (page < region.voicePlan.size) {
            PlanCard(region.voicePlan[page])
        } else {
            if (region.voicePlan.isEmpty()) {
                RoamingNotPurchasedCards.showGetPackCard(false) {
                    onPacksEmptyClick(actions)
                }
            } else {
                RoamingNotPurchasedCards.showAddPackCard(false) {
                    onPacksClick(actions)
                }
            }
        }
    }

    private fun onPacksEmptyClick(actions: RoamingActions?) {
        actions?.onPlanDeselected(NeedMoreState.NEED_PACKS)
    }

    private fun onPacksClick(actions: RoamingActions?) {
        actions?.onPlanDeselected(NeedMoreState.NEED_PACKS)
    }

}
