/*
 * Lays out the roaming offer list as one vertical column built from the UI state. Pass regions
 * come first, then pack regions, then out-of-zone regions, each drawn by its own section
 * composable. The need-more block always closes the column, even when all three lists are empty.
 * The nullable callbacks object is handed down unchanged, so a null value leaves the sections
 * drawn but makes their taps do nothing.
 */
package com.dalnevan.uae.ui.home.roamingpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.ui.home.roamingpage.component.OutZoneRegionSection
import com.dalnevan.uae.ui.home.roamingpage.component.PackRegionSection
import com.dalnevan.uae.ui.home.roamingpage.component.RegionSection
import com.dalnevan.uae.ui.home.roamingpage.component.RoamingNeedMore
import roaming.NeedMoreState
import roaming.RoamingUiState

@Composable
fun RoamingContent(roamingUiState: RoamingUiState, callbacks: RoamingActions?) {
    // The 72dp bottom padding keeps the last item clear of whatever overlaps the bottom edge. The
    // 16dp spacing applies between every section, whatever list it came from.
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 72.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the other two sections, RegionSection also receives the whole state, not only its
        // own region.
        roamingUiState.pass.forEach { passRegion ->
            RegionSection(roamingUiState, passRegion, callbacks)
        }
        roamingUiState.packs.forEach { packRegion ->
            PackRegionSection(packRegion, callbacks)
        }
        roamingUiState.outZone.forEach { outRegion ->
            OutZoneRegionSection(outRegion, callbacks)
        }
        // The two lambdas only forward to onPlanSelected and onPlanDeselected. With null
        // callbacks, toggling a plan here has no effect outside this composable.
        RoamingNeedMore(
            roamingUiState,
            { selected: NeedMoreState -> callbacks?.onPlanSelected(selected) },
            { deselected: NeedMoreState -> callbacks?.onPlanDeselected(deselected) }
        )
    }
}
